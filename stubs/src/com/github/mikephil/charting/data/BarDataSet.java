// Stand-in for MPAndroidChart's BarDataSet (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.YAxis;
import java.util.List;

/** A series of bars in one colour, and the colour a highlighted bar takes. */
public class BarDataSet {
    private final List<BarEntry> mValues;
    private final String mLabel;
    private boolean mHighlightEnabled = true;
    private int mHighLightColor = Color.BLACK;
    private boolean mDrawValues = true;
    private int mColor = Color.rgb(140, 234, 255);

    public BarDataSet(List<BarEntry> values, String label) {
        mValues = values;
        mLabel = label;
    }

    public List<BarEntry> getValues() { return mValues; }
    public String getLabel() { return mLabel; }
    public boolean isHighlightEnabled() { return mHighlightEnabled; }
    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
    public int getHighLightColor() { return mHighLightColor; }
    public void setHighLightColor(int color) { mHighLightColor = color; }
    /** Whether each bar's value is written on it (never, in this stand-in's drawing). */
    public boolean isDrawValuesEnabled() { return mDrawValues; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    /** Every set here is scaled to the left axis; nothing sets another. */
    public YAxis.AxisDependency getAxisDependency() { return YAxis.AxisDependency.LEFT; }
    public int getColor() { return mColor; }
    public void setColor(int color) { mColor = color; }
}
