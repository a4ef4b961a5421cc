// Stand-in for the Mapbox maps SDK (its native renderer does not load here): told when the map is ready.
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
