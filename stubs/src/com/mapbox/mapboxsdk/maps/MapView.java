// Stand-in for the Mapbox maps SDK (its native renderer does not load here): an empty view that hands out its MapboxMap.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class MapView extends FrameLayout {
    private MapboxMap map;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new MapboxMap();
    }

    /** The map, once ready: on a later turn of the main thread, as the SDK does; never after onDestroy. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && map != null) callback.onMapReady(map);
        });
    }

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onLowMemory() {}

    public void onDestroy() {
        destroyed = true;
    }

    /** The host's part (there is no touch renderer): a tap on the map at this point. */
    public void tap(LatLng point) {
        if (map != null) map.tap(point);
    }
}
