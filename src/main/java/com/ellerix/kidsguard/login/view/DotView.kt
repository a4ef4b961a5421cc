package com.ellerix.kidsguard.login.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.ellerix.kidsguard.login.R
import com.ellerix.kidsguard.login.databinding.ViewDotBinding

/**
 * One dot per page of a ViewPager; the current page's dot is highlighted.
 */
class DotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val mBinding = ViewDotBinding.inflate(LayoutInflater.from(context), this, true)

    fun attachViewPager(viewPager: ViewPager) {
        val count = viewPager.adapter?.count ?: 0
        val size = (8 * resources.displayMetrics.density).toInt()
        mBinding.container.removeAllViews()
        for (i in 0 until count) {
            val dot = View(context)
            val params = LinearLayout.LayoutParams(size, size)
            params.marginStart = size / 2
            params.marginEnd = size / 2
            mBinding.container.addView(dot, params)
        }
        select(viewPager.currentItem)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
    }

    private fun select(position: Int) {
        for (i in 0 until mBinding.container.childCount) {
            mBinding.container.getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) ContextCompat.getColor(context, R.color.primaryColor) else Color.LTGRAY)
            }
            mBinding.container.getChildAt(i).isSelected = i == position
        }
    }
}
