// Stand-in for the Mapbox maps SDK (its native renderer does not load here): the camera moves the app makes.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return map -> {
            CameraPosition now = map.getCameraPosition();
            return new CameraPosition(position.target != null ? position.target : now.target,
                    position.zoom >= 0 ? position.zoom : now.zoom,
                    position.tilt >= 0 ? position.tilt : now.tilt,
                    position.bearing >= 0 ? position.bearing : now.bearing);
        };
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return newCameraPosition(new CameraPosition.Builder().target(latLng).build());
    }
}
