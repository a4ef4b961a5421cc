// Stand-in for MPAndroidChart's MPPointF (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.utils;

/** A point (px). */
public class MPPointF {
    public float x, y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
