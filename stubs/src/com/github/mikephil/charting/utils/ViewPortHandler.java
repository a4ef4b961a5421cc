// Stand-in for MPAndroidChart's ViewPortHandler (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The part of the chart view (px) the bars are drawn in, inside the axis labels and offsets. */
public class ViewPortHandler {
    private final RectF mContentRect = new RectF();

    public RectF getContentRect() { return mContentRect; }
}
