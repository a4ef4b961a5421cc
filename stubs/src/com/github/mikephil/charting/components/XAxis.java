// Stand-in for MPAndroidChart's XAxis (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.components;

/** The horizontal axis; its labels are drawn below the bars. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /** Height (px) of the label band below the bars, at least. */
    public int mLabelHeight = 1;
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public XAxisPosition getPosition() { return mPosition; }
    public void setPosition(XAxisPosition position) { mPosition = position; }
}
