// Stand-in for MPAndroidChart's AxisBase (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * An axis: its range (set, or else taken from the data), where its labels go and how they read,
 * its lines and limit lines.
 */
public abstract class AxisBase extends ComponentBase {
    /** The label positions (axis values) worked out by the last {@link #computeAxis}. */
    public float[] mEntries = new float[0];
    private float mAxisMinimum, mAxisMaximum;
    private boolean mCustomMinimum, mCustomMaximum;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mDrawGridLines = true, mDrawAxisLine = true;
    private int mGridColor = Color.GRAY, mAxisLineColor = Color.GRAY;
    private float mGridLineWidth = 1f, mAxisLineWidth = 1f;
    private ValueFormatter mValueFormatter;
    private final List<LimitLine> mLimitLines = new ArrayList<>();

    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mCustomMinimum = true; mAxisMinimum = min; }
    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisMaximum(float max) { mCustomMaximum = true; mAxisMaximum = max; }

    /** labelCount labels; with force, exactly that many, evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) { mLabelCount = count; mForceLabels = force; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public int getGridColor() { return mGridColor; }
    public void setGridColor(int color) { mGridColor = color; }
    public float getGridLineWidth() { return mGridLineWidth; }
    public void setGridLineWidth(float width) { mGridLineWidth = width; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public float getAxisLineWidth() { return mAxisLineWidth; }
    public void setAxisLineWidth(float width) { mAxisLineWidth = width; }
    public ValueFormatter getValueFormatter() { return mValueFormatter; }
    public void setValueFormatter(ValueFormatter f) { mValueFormatter = f; }
    public void addLimitLine(LimitLine l) { mLimitLines.add(l); }
    public List<LimitLine> getLimitLines() { return mLimitLines; }

    /** The label at mEntries[index] as the formatter writes it. */
    public String getFormattedLabel(int index) {
        float v = mEntries[index];
        return mValueFormatter != null ? mValueFormatter.getAxisLabel(v, this) : String.valueOf(v);
    }

    /** Takes the range the data needs where none was set, then works out the label positions. */
    public void computeAxis(float dataMin, float dataMax) {
        if (!mCustomMinimum) mAxisMinimum = dataMin;
        if (!mCustomMaximum) mAxisMaximum = dataMax;
        if (mAxisMaximum <= mAxisMinimum) mAxisMaximum = mAxisMinimum + 1f;
        float range = mAxisMaximum - mAxisMinimum;
        List<Float> values = new ArrayList<>();
        if (mForceLabels) {
            for (int i = 0; i < mLabelCount; i++) values.add(mAxisMinimum + i * range / (mLabelCount - 1));
        } else {
            // a "round" step near range / labelCount (1, 2, 5 times a power of ten)
            double raw = range / mLabelCount;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double step = Math.round(raw / magnitude) * magnitude;
            if (step / magnitude > 5) step = 10 * magnitude;
            for (double v = Math.ceil(mAxisMinimum / step) * step; v <= mAxisMaximum + 1e-6; v += step) values.add((float) v);
        }
        mEntries = new float[values.size()];
        for (int i = 0; i < mEntries.length; i++) mEntries[i] = values.get(i);
    }
}
