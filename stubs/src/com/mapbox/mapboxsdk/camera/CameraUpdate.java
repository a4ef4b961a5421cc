// Stand-in for the Mapbox maps SDK (its native renderer does not load here): a camera move.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    /** The position the camera ends at, from where it is now. */
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
