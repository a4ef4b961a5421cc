// Stand-in for the Mapbox maps SDK (its native renderer does not load here): a style by its URI and the images added to it.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import java.util.HashMap;
import java.util.Map;

public class Style {
    public static final String MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11";

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    private final String uri;
    private final Map<String, Bitmap> images = new HashMap<>();

    Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void addImage(String name, Bitmap image, boolean sdf) {
        images.put(name, image);
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }
}
