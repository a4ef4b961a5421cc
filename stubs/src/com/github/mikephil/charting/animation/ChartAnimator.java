// Stand-in for MPAndroidChart's ChartAnimator (not served by any registry): the app starts no animation, so bars are always drawn in full.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    /** How much of each bar's height is drawn (0..1). */
    public float getPhaseY() { return 1f; }
}
