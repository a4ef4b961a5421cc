// Stand-in for MPAndroidChart's BarEntry (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.data;

/** One bar: its x position, height and the caller's object. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
