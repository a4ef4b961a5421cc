package com.ellerix.kidsguard.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager of zoomable photos: a zoom gesture's pointer that the pager has lost track of is ignored
 * rather than thrown on (IllegalArgumentException "pointerIndex out of range").
 */
class PhotoViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = try {
        super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }
}
