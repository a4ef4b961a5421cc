// Stand-in for the Mapbox maps SDK (its native renderer does not load here): what a new marker is made of.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class MarkerOptions {
    private LatLng position;
    private Icon icon;
    private String title;
    private String snippet;

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public Icon getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** The marker these options make now (later changes to the options do not touch it). */
    public Marker getMarker() {
        if (position == null) throw new IllegalStateException("a marker needs a position");
        return new Marker(this);
    }
}
