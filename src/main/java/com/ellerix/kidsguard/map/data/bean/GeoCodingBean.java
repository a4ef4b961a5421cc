package com.ellerix.kidsguard.map.data.bean;

import java.util.List;

/** Mapbox forward geocoding answer (its own JSON names): the places found. */
public class GeoCodingBean {
    public List<Features> features;

    public static class Features {
        public String place_name;
        public Geometry geometry;
    }

    public static class Geometry {
        /** [longitude, latitude] */
        public List<Double> coordinates;
    }
}
