// Stand-in for the Mapbox maps SDK (its native renderer does not load here): a marker the app put on the map.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Marker {
    private final LatLng position;
    private final Icon icon;
    private final String title;
    private final String snippet;
    private boolean infoWindowShown;

    Marker(MarkerOptions options) {
        position = options.getPosition();
        icon = options.getIcon();
        title = options.getTitle();
        snippet = options.getSnippet();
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

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    /** Called by the map when the marker is selected (tapped). */
    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
