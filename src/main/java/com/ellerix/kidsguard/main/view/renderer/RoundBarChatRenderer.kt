package com.ellerix.kidsguard.main.view.renderer

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/** Draws the bars, and the highlighted one, with rounded corners (radius half the bar width). */
class RoundBarChatRenderer(chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawDataSet(c: Canvas, dataSet: BarDataSet, index: Int) {
        mRenderPaint.color = dataSet.color
        dataSet.values.forEach {
            prepareBarHighlight(it.x, it.y, 0f, mChart.data.barWidth / 2, mChart.getTransformer(dataSet.axisDependency))
            drawRound(c, mRenderPaint)
        }
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        indices.forEach { drawHighlighted(c, it) }
    }

    fun drawHighlighted(c: Canvas, h: Highlight) {
        val set = mChart.data.dataSets[h.dataSetIndex]
        if (!set.isHighlightEnabled) return
        mHighlightPaint.color = set.highLightColor
        prepareBarHighlight(h.x, h.y, 0f, mChart.data.barWidth / 2, mChart.getTransformer(set.axisDependency))
        drawRound(c, mHighlightPaint)
    }

    private fun drawRound(c: Canvas, paint: android.graphics.Paint) {
        val radius = mBarRect.width() / 2
        c.drawRoundRect(mBarRect, radius, radius, paint)
    }
}
