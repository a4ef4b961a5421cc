// Stand-in for MPAndroidChart's BarChartRenderer (not served by any registry): draws plain bars.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the chart's bars as rectangles, scaled to the left axis, and the highlighted bar in its colour. */
public class BarChartRenderer {
    protected final BarChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    public void drawData(Canvas c) {
        if (mChart.getData() == null) return;
        for (int i = 0; i < mChart.getData().getDataSets().size(); i++) drawDataSet(c, mChart.getData().getDataSets().get(i), i);
    }

    protected void drawDataSet(Canvas c, BarDataSet dataSet, int index) {
        mRenderPaint.setColor(dataSet.getColor());
        float half = mChart.getData().getBarWidth() / 2f;
        for (BarEntry e : dataSet.getValues()) {
            prepareBarHighlight(e.getX(), e.getY(), 0f, half, mChart.getTransformer(dataSet.getAxisDependency()));
            c.drawRect(mBarRect, mRenderPaint);
        }
    }

    public void drawHighlighted(Canvas c, Highlight[] indices) {
        for (Highlight h : indices) {
            BarDataSet set = mChart.getData().getDataSets().get(h.getDataSetIndex());
            if (!set.isHighlightEnabled()) continue;
            mHighlightPaint.setColor(set.getHighLightColor());
            prepareBarHighlight(h.getX(), h.getY(), 0f, mChart.getData().getBarWidth() / 2f, mChart.getTransformer(set.getAxisDependency()));
            c.drawRect(mBarRect, mHighlightPaint);
        }
    }

    /** Sets mBarRect (px, through trans) to the bar from y1 to y2 around x, barWidthHalf either side. */
    protected void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
        mBarRect.set(x - barWidthHalf, Math.max(y1, y2), x + barWidthHalf, Math.min(y1, y2));
        trans.rectToPixelPhase(mBarRect, mAnimator.getPhaseY());
    }
}
