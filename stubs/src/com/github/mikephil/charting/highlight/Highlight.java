// Stand-in for MPAndroidChart's Highlight (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.highlight;

/** The highlighted value: its x and y and which series it is in. */
public class Highlight {
    private final float mX, mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public int getDataSetIndex() { return mDataSetIndex; }
}
