package com.ellerix.kidsguard.map.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A seek bar from min to max whose thumb carries a bubble with the value and a suffix (e.g.
 * "500 M"). Set the range with configBuilder ... build().
 */
class BubbleSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    interface OnProgressChangedListener {
        fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean)
        fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float)
        fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean)
    }

    inner class ConfigBuilder {
        var min = 0f
        var max = 100f
        var progress = 0f
        var suffix = ""

        fun min(value: Float) = apply { min = value }
        fun max(value: Float) = apply { max = value }
        fun progress(value: Float) = apply { progress = value }
        fun suffix(value: String) = apply { suffix = value }

        fun build() {
            this@BubbleSeekBar.min = min
            this@BubbleSeekBar.max = max
            this@BubbleSeekBar.suffix = suffix
            progressFloat = progress.coerceIn(min, max)
            invalidate()
        }
    }

    val configBuilder = ConfigBuilder()
    var min = 0f
        private set
    var max = 100f
        private set
    private var suffix = ""
    var progressFloat = 0f
        private set
    val progress: Int get() = progressFloat.roundToInt()
    private var listener: OnProgressChangedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 32f }

    fun setOnProgressChangedListener(listener: OnProgressChangedListener?) {
        this.listener = listener
    }

    fun setProgress(value: Float) {
        progressFloat = value.coerceIn(min, max)
        invalidate()
        listener?.onProgressChanged(this, progress, progressFloat, false)
        listener?.getProgressOnFinally(this, progress, progressFloat, false)
    }

    private fun trackWidth() = (width - paddingLeft - paddingRight).coerceAtLeast(1)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val x = (event.x - paddingLeft).coerceIn(0f, trackWidth().toFloat())
        progressFloat = min + (max - min) * x / trackWidth()
        invalidate()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onProgressChanged(this, progress, progressFloat, true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.onProgressChanged(this, progress, progressFloat, true)
                listener?.getProgressOnActionUp(this, progress, progressFloat)
                listener?.getProgressOnFinally(this, progress, progressFloat, true)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val y = height * 0.7f
        val thumbX = paddingLeft + trackWidth() * (progressFloat - min) / (max - min).coerceAtLeast(1f)
        paint.color = Color.LTGRAY
        paint.strokeWidth = 6f
        canvas.drawLine(paddingLeft.toFloat(), y, (paddingLeft + trackWidth()).toFloat(), y, paint)
        paint.color = Color.BLACK
        canvas.drawLine(paddingLeft.toFloat(), y, thumbX, y, paint)
        canvas.drawCircle(thumbX, y, 14f, paint)
        val bubble = "$progress $suffix"
        canvas.drawText(bubble, thumbX - paint.measureText(bubble) / 2, y - 30f, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((paint.textSize * 3).toInt() + paddingTop + paddingBottom, heightMeasureSpec))
    }
}
