package com.ellerix.kidsguard.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose pages change by swiping only while canSwipe; tabs still change them. */
class NoSwipeViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var canSwipe = true

    fun setCanSwipe(b: Boolean) {
        canSwipe = b
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = canSwipe && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = canSwipe && super.onTouchEvent(ev)
}
