// Stand-in for the Mapbox maps SDK (its native renderer does not load here): the map's on-screen controls, kept as set.
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {
    private boolean compassEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean attributionEnabled = true;
    private boolean logoEnabled = true;

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isAttributionEnabled() {
        return attributionEnabled;
    }

    public void setAttributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
    }

    public boolean isLogoEnabled() {
        return logoEnabled;
    }

    public void setLogoEnabled(boolean enabled) {
        logoEnabled = enabled;
    }
}
