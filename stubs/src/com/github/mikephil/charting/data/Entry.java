// Stand-in for MPAndroidChart's Entry (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.data;

/** One value of a chart at x, with the caller's own object. */
public class Entry {
    private final float x, y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public Object getData() { return data; }
}
