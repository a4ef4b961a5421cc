package com.ellerix.kidsguard.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.ellerix.kidsguard.base.R

/**
 * description ：自定义ScrollView   限制最大高度
 */
class MaxHeightScrollView : ScrollView {
    /**
     * Stays WRAP_CONTENT, meaning no limit, when mhsv_max_height is not set.
     */
    private var mMaxHeight = LayoutParams.WRAP_CONTENT

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        maxHeight: Int = 0
    ) : super(context, attrs, defStyle) {
        // 获取自定义属性
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MaxHeightScrollView
        )
        mMaxHeight = if (maxHeight != 0) {
            context.resources.displayMetrics.heightPixels * 0
        } else {
            maxHeight
        }
        // 取自定义属性值
        mMaxHeight = typedArray.getDimensionPixelSize(
                    R.styleable.MaxHeightScrollView_mhsv_max_height,
                    LayoutParams.WRAP_CONTENT
                    )
        // 回收
        typedArray.recycle()
    }

    /**
     * mMaxHeight bounds the height, and so does the parent's height when it gives one. Without a
     * set maximum, makeMeasureSpec keeps only the size bits of WRAP_CONTENT (-2), which gives a
     * very large value, so there is effectively no limit.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 以MaxHeight作为最大高度测量
        val limit = if (mMaxHeight > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED)
            minOf(mMaxHeight, MeasureSpec.getSize(heightMeasureSpec)) else mMaxHeight
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST)
        )
    }

    /**
     * 动态设置MaxHeight
     * @param maxHeight 最大高度
     */
    fun setMaxHeight(maxHeight: Int) {
        // No layout is requested here, so the new limit applies at the next measure pass.
        mMaxHeight = maxHeight
        // 刷新绘制状态
        refreshDrawableState()
    }
}
