// Stand-in for the Mapbox maps SDK (its native renderer does not load here): builds the one polygon it holds.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;
import java.util.List;

public final class PolygonOptions {
    private final Polygon polygon = new Polygon();

    public PolygonOptions addAll(Iterable<LatLng> points) {
        List<LatLng> all = polygon.getPoints();
        for (LatLng p : points) all.add(p);
        polygon.setPoints(all);
        return this;
    }

    public PolygonOptions fillColor(int color) {
        polygon.setFillColor(color);
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        polygon.setStrokeColor(color);
        return this;
    }

    public PolygonOptions alpha(float alpha) {
        polygon.setAlpha(alpha);
        return this;
    }

    public List<LatLng> getPoints() {
        return polygon.getPoints();
    }

    public Polygon getPolygon() {
        return polygon;
    }
}
