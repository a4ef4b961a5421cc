// Stand-in for MPAndroidChart's LimitLine (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

/** A line across the chart at one value of its axis, with a label. */
public class LimitLine extends ComponentBase {
    public enum LimitLabelPosition { RIGHT_TOP }

    private final float mLimit;
    private final String mLabel;
    private float mLineWidth = 2f;
    private int mLineColor = Color.RED;
    private DashPathEffect mDashPathEffect;
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public float getLimit() { return mLimit; }
    public String getLabel() { return mLabel; }
    public float getLineWidth() { return mLineWidth; }
    public void setLineWidth(float width) { mLineWidth = width; }
    public int getLineColor() { return mLineColor; }
    public void setLineColor(int color) { mLineColor = color; }
    public LimitLabelPosition getLabelPosition() { return mLabelPosition; }
    public void setLabelPosition(LimitLabelPosition position) { mLabelPosition = position; }
    public DashPathEffect getDashPathEffect() { return mDashPathEffect; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
}
