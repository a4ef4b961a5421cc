package com.ellerix.kidsguard.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.ellerix.kidsguard.base.ArrayWheelAdapter
import com.ellerix.kidsguard.base.view.IWheelView

/**
 * Two wheels, hours (0-23) and minutes (0-59), for how long to lock the screen; no time at all
 * (0:00) is an error time.
 */
class LockScreenWheelView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface SelectListener {
        fun onTimeSelect(s: String?)
        fun isErrorTime(isError: Boolean)
    }

    private val hourWheel = IWheelView(context)
    private val minWheel = IWheelView(context)
    private var listener: SelectListener? = null

    val hour: Int get() = hourWheel.currentItem
    val min: Int get() = minWheel.currentItem

    init {
        orientation = HORIZONTAL
        hourWheel.adapter = ArrayWheelAdapter((0..23).map { "%02d".format(it) })
        minWheel.adapter = ArrayWheelAdapter((0..59).map { "%02d".format(it) })
        hourWheel.setGravity(Gravity.RIGHT)
        minWheel.setGravity(Gravity.LEFT)
        listOf(hourWheel, minWheel).forEach {
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            it.setOnItemSelectedListener { onSelect() }
        }
    }

    fun setTime(hour: Int, minute: Int) {
        hourWheel.currentItem = hour
        minWheel.currentItem = minute
        onSelect()
    }

    fun setOnTimeSelect(l: SelectListener) {
        listener = l
    }

    private fun onSelect() {
        listener?.isErrorTime(hour == 0 && min == 0)
        listener?.onTimeSelect("%02d:%02d".format(hour, min))
    }
}
