// Stand-in for MPAndroidChart's ValueFormatter (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Writes an axis label for a value. */
public abstract class ValueFormatter {
    public String getAxisLabel(float value, AxisBase axis) {
        return String.valueOf(value);
    }
}
