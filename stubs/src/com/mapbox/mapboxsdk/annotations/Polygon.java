// Stand-in for the Mapbox maps SDK (its native renderer does not load here): a polygon's points and colours.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;
import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private List<LatLng> points = new ArrayList<>();
    private int fillColor;
    private int strokeColor;
    private float alpha = 1;

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public int getFillColor() {
        return fillColor;
    }

    void setFillColor(int color) {
        fillColor = color;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    void setStrokeColor(int color) {
        strokeColor = color;
    }

    public float getAlpha() {
        return alpha;
    }

    void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
