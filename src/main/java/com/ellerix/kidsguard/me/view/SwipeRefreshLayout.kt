/*
 * Extends the AndroidX SwipeRefreshLayout so a pull to refresh starts only when its first
 * AbsListView child is scrolled to the top. Without such a child, it asks whether this layout
 * itself can scroll up.
 */
package com.ellerix.kidsguard.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AbsListView
import androidx.core.view.children

/**
 * Checks whether an AbsListView child can still scroll up before allowing a refresh.
 */
class SwipeRefreshLayout : androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun canChildScrollUp(): Boolean {
        val view: View? = children.firstOrNull { it is AbsListView }
        return (view as? AbsListView)?.run {
            when {
                // The list counts as scrolled if its first visible row is past position 0 or its
                // top row sits above the top padding. An empty list counts as at the top.
                this.childCount > 0 -> {
                    this.firstVisiblePosition > 0 || this.getChildAt(0).top < this.paddingTop
                }
                else -> {
                    false
                }
            }
        } ?: this.canScrollVertically(-1)
    }
}
