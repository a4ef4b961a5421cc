// Stand-in for MPAndroidChart's BarChart (not served by any registry): keeps the data and settings the app gives and draws plain bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A bar chart: bars scaled to the left axis, the right axis's labels and grid at the right, limit
 * lines, x labels below, and a marker over the highlighted bar (a tap highlights the nearest bar).
 * No dragging, zooming, legend or description.
 */
public class BarChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final ChartAnimator mAnimator = new ChartAnimator();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Transformer mLeftTransformer = new Transformer(this, mAxisLeft), mRightTransformer = new Transformer(this, mAxisRight);
    private BarChartRenderer mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    private BarData mData;
    private MarkerView mMarker;
    private Highlight mHighlight;
    private float mExtraTopOffset, mExtraBottomOffset;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Legend getLegend() { return mLegend; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public Transformer getTransformer(YAxis.AxisDependency which) { return which == YAxis.AxisDependency.RIGHT ? mRightTransformer : mLeftTransformer; }
    public void setRenderer(BarChartRenderer renderer) { mRenderer = renderer; }
    public MarkerView getMarker() { return mMarker; }
    public void setMarker(MarkerView marker) { mMarker = marker; }
    /** The extra offsets are set in dp and kept in px. */
    public float getExtraTopOffset() { return mExtraTopOffset; }
    public void setExtraTopOffset(float dp) { mExtraTopOffset = dp * getResources().getDisplayMetrics().density; }
    public float getExtraBottomOffset() { return mExtraBottomOffset; }
    public void setExtraBottomOffset(float dp) { mExtraBottomOffset = dp * getResources().getDisplayMetrics().density; }
    public BarData getData() { return mData; }

    /** Bars are drawn flat, without shadows, values, description; there is no dragging or zooming. */
    public void setDrawBarShadow(boolean enabled) {}
    public void setDrawValueAboveBar(boolean enabled) {}
    public void setDescription(ComponentBase description) {}
    public void setDragEnabled(boolean enabled) {}
    public void setDragXEnabled(boolean enabled) {}
    public void setDragYEnabled(boolean enabled) {}
    public void setDoubleTapToZoomEnabled(boolean enabled) {}
    public void setScaleXEnabled(boolean enabled) {}
    public void setScaleYEnabled(boolean enabled) {}
    /** Bars are single values here, so a highlight always covers the whole bar. */
    public void setHighlightFullBarEnabled(boolean enabled) {}

    public void setData(BarData data) {
        mData = data;
        mHighlight = null;
        computeAxes();
        invalidate();
    }

    /** Highlights the bar at h's x (null: none) and fills the marker for it. */
    public void highlightValue(Highlight h) {
        BarEntry e = h == null || mData == null ? null : entryAt(h.getX(), h.getDataSetIndex());
        mHighlight = e == null ? null : new Highlight(e.getX(), e.getY(), h.getDataSetIndex());
        if (mHighlight != null && mMarker != null) mMarker.refreshContent(e, mHighlight);
        invalidate();
    }

    private BarEntry entryAt(float x, int dataSet) {
        for (BarEntry e : mData.getDataSets().get(dataSet).getValues()) if (e.getX() == x) return e;
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN || mData == null) return true;
        RectF area = contentRect();
        float x = mXAxis.getAxisMinimum() + (event.getX() - area.left) / area.width() * (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum());
        BarEntry nearest = null;
        for (BarEntry e : mData.getDataSets().get(0).getValues())
            if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) nearest = e;
        if (nearest != null) highlightValue(new Highlight(nearest.getX(), nearest.getY(), 0));
        return true;
    }

    private void computeAxes() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMax = 0f, half = mData == null ? 0f : mData.getBarWidth() / 2f;
        if (mData != null) for (BarDataSet set : mData.getDataSets()) for (BarEntry e : set.getValues()) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMax = Math.max(yMax, e.getY());
        }
        if (xMin > xMax) xMin = xMax = 0f;
        mXAxis.computeAxis(xMin - half, xMax + half);
        mAxisLeft.computeAxis(0f, yMax);
        mAxisRight.computeAxis(0f, yMax);
    }

    /** The bars' area: inside the paddings and offsets, the x labels below and the right axis's labels. */
    private RectF contentRect() {
        RectF area = mViewPortHandler.getContentRect();
        mPaint.setTextSize(mAxisRight.getTextSize());
        float right = 0f;
        if (mAxisRight.isEnabled()) for (int i = 0; i < mAxisRight.mEntries.length; i++)
            right = Math.max(right, mPaint.measureText(mAxisRight.getFormattedLabel(i)) + mAxisRight.getYOffset() * 2);
        mPaint.setTextSize(mXAxis.getTextSize());
        float bottom = mXAxis.isEnabled() ? Math.max(mXAxis.mLabelHeight, mPaint.getFontSpacing()) + mXAxis.getYOffset() : 0f;
        area.set(getPaddingLeft(), getPaddingTop() + mExtraTopOffset,
                getWidth() - getPaddingRight() - right, getHeight() - getPaddingBottom() - mExtraBottomOffset - bottom);
        return area;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) return;
        computeAxes();
        RectF area = contentRect();
        float yRange = mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum();
        if (mAxisRight.isEnabled()) for (int i = 0; i < mAxisRight.mEntries.length; i++) {
            float y = area.bottom - (mAxisRight.mEntries[i] - mAxisRight.getAxisMinimum()) / yRange * area.height();
            if (mAxisRight.isDrawGridLinesEnabled()) line(canvas, area.left, y, area.right, y, mAxisRight.getGridColor(), mAxisRight.getGridLineWidth());
            text(canvas, mAxisRight.getFormattedLabel(i), area.right + mAxisRight.getYOffset(), y + mAxisRight.getTextSize() / 3, mAxisRight, Paint.Align.LEFT);
        }
        for (LimitLine l : mAxisRight.getLimitLines()) {
            if (!l.isEnabled()) continue;
            float y = area.bottom - (l.getLimit() - mAxisRight.getAxisMinimum()) / yRange * area.height();
            mPaint.setPathEffect(l.getDashPathEffect());
            line(canvas, area.left, y, area.right, y, l.getLineColor(), l.getLineWidth());
            mPaint.setPathEffect(null);
            text(canvas, l.getLabel(), area.right, y - l.getYOffset(), l, Paint.Align.RIGHT);
        }
        int saved = canvas.save();
        canvas.clipRect(area);
        mRenderer.drawData(canvas);
        if (mHighlight != null) mRenderer.drawHighlighted(canvas, new Highlight[]{mHighlight});
        canvas.restoreToCount(saved);
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawAxisLineEnabled()) line(canvas, area.left, area.bottom, area.right, area.bottom, mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth());
            float xRange = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
            for (int i = 0; i < mXAxis.mEntries.length; i++)
                text(canvas, mXAxis.getFormattedLabel(i), area.left + (mXAxis.mEntries[i] - mXAxis.getAxisMinimum()) / xRange * area.width(),
                        area.bottom + mXAxis.getYOffset() + mXAxis.getTextSize(), mXAxis, Paint.Align.CENTER);
        }
        if (mHighlight != null && mMarker != null) {
            float yMax = mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum();
            mMarker.draw(canvas, area.left + (mHighlight.getX() - mXAxis.getAxisMinimum()) / (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) * area.width(),
                    area.bottom - (mHighlight.getY() - mAxisLeft.getAxisMinimum()) / yMax * area.height());
        }
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2, int color, float width) {
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(x1, y1, x2, y2, mPaint);
    }

    private void text(Canvas canvas, String text, float x, float y, ComponentBase style, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(style.getTextColor());
        mPaint.setTextSize(style.getTextSize());
        mPaint.setTextAlign(align);
        canvas.drawText(text, x, y, mPaint);
    }
}
