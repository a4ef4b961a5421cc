package com.ellerix.kidsguard.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.ellerix.kidsguard.main.R

/**
 * A ring split into the shares (in percent) of the three most used apps; the rest stays grey.
 */
class CircleScaleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val colors = intArrayOf(R.color.report_1, R.color.report_2, R.color.report_3).map { context.getColor(it) }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var percents = intArrayOf(100, 0, 0)

    fun setCirclePercent(p1: Int, p2: Int, p3: Int) {
        percents = intArrayOf(p1, p2, p3)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.strokeWidth = minOf(width, height) / 8f
        val inset = paint.strokeWidth / 2
        val oval = RectF(inset, inset, width - inset, height - inset)
        paint.color = context.getColor(R.color.grid_line)
        canvas.drawArc(oval, 0f, 360f, false, paint)
        var start = -90f
        percents.forEachIndexed { i, p ->
            paint.color = colors[i]
            canvas.drawArc(oval, start, p * 3.6f, false, paint)
            start += p * 3.6f
        }
    }
}
