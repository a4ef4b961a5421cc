// Stand-in for the Mapbox maps SDK (its native renderer does not load here): makes marker icons from bitmaps.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;

public final class IconFactory {
    private static final IconFactory INSTANCE = new IconFactory();

    public static IconFactory getInstance(Context context) {
        return INSTANCE;
    }

    public Icon fromBitmap(Bitmap bitmap) {
        if (bitmap == null) throw new IllegalArgumentException("bitmap is null");
        return new Icon(bitmap);
    }
}
