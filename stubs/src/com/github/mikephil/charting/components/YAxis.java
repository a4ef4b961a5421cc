// Stand-in for MPAndroidChart's YAxis (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.components;

/** A vertical axis: the left one scales the bars, the right one's labels and grid are drawn at the right. */
public class YAxis extends AxisBase {
    /** Which axis a data set is scaled to. */
    public enum AxisDependency { LEFT, RIGHT }
}
