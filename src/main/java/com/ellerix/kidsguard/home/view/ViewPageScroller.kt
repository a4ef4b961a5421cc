/*
 * Fixes the length of each startScroll animation at 1000 ms, ignoring the duration the caller
 * passes. initViewPagerScroll installs this scroller into a ViewPager by writing the pager's
 * private mScroller field through reflection, so page changes the pager animates with that
 * scroller take the fixed duration.
 */
package com.ellerix.kidsguard.home.view

import android.content.Context
import android.util.Log
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class ViewPageScroller : Scroller {
    private val mScrollDuration = 1000

    constructor(context: Context) : super(context)

    constructor(context: Context, interpolator: Interpolator?) : super(context, interpolator)

    constructor(context: Context, interpolator: Interpolator?, flywheel: Boolean) : super(context, interpolator, flywheel)

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // The requested duration is dropped: a 200 ms request still runs for 1000 ms.
        super.startScroll(startX, startY, dx, dy, mScrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration)
    }

    // Replaces the ViewPager's private scroller via reflection so page changes use this duration
    fun initViewPagerScroll(viewPager: ViewPager?) {
        try {
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            mScroller[viewPager] = this
        } catch (e: Exception) {
            // Any failure, such as a null pager or an absent field, is only logged, and the pager
            // keeps its own scroller.
            Log.i("", "initViewPagerScroll  error:$e")
        }
    }

}
