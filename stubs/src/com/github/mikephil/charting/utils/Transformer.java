// Stand-in for MPAndroidChart's Transformer (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;

/** Maps values on the x axis and one y axis to pixels in the chart's content area. */
public class Transformer {
    private final BarChart mChart;
    private final YAxis mAxis;

    public Transformer(BarChart chart, YAxis axis) {
        mChart = chart;
        mAxis = axis;
    }

    /** Turns r from values into px, its y values scaled by phaseY. */
    public void rectToPixelPhase(RectF r, float phaseY) {
        RectF area = mChart.getViewPortHandler().getContentRect();
        float xMin = mChart.getXAxis().getAxisMinimum(), yMin = mAxis.getAxisMinimum();
        float sx = area.width() / (mChart.getXAxis().getAxisMaximum() - xMin);
        float sy = area.height() / (mAxis.getAxisMaximum() - yMin) * phaseY;
        r.set(area.left + (r.left - xMin) * sx, area.bottom - (r.top - yMin) * sy,
                area.left + (r.right - xMin) * sx, area.bottom - (r.bottom - yMin) * sy);
    }
}
