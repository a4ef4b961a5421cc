// Stand-in for MPAndroidChart's BarData (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** The bar series of a chart and the width of a bar (in x units). */
public class BarData {
    private final List<BarDataSet> mDataSets;
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        mDataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() { return mDataSets; }
    public float getBarWidth() { return mBarWidth; }
    public void setBarWidth(float width) { mBarWidth = width; }
}
