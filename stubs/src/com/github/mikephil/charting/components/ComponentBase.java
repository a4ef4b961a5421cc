// Stand-in for MPAndroidChart's ComponentBase (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

/** What every chart part has: whether it is drawn, and its text size and offset (set in dp, kept in px) and colour. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mYOffset = px(5f);
    protected float mTextSize = px(10f);
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public float getYOffset() { return mYOffset; }
    public void setYOffset(float yOffset) { mYOffset = px(yOffset); }
    public float getTextSize() { return mTextSize; }
    public void setTextSize(float size) { mTextSize = px(size); }
    public int getTextColor() { return mTextColor; }
    public void setTextColor(int color) { mTextColor = color; }

    private static float px(float dp) { return dp * Resources.getSystem().getDisplayMetrics().density; }
}
