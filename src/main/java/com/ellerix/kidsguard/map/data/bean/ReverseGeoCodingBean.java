package com.ellerix.kidsguard.map.data.bean;

import java.util.List;

/** Mapbox reverse geocoding answer (its own JSON names): the places at a point, nearest first. */
public class ReverseGeoCodingBean {
    public List<Features> features;

    public static class Features {
        public String place_name;
    }
}
