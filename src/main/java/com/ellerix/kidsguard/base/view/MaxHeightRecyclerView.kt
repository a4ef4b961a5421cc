package com.ellerix.kidsguard.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.base.R

/**
 * A list that grows with its items up to mhsv_max_height (no limit when unset).
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private var mMaxHeight = -1

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        mMaxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_mhsv_max_height, -1)
        typedArray.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val limit = if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) mMaxHeight
            else minOf(mMaxHeight, MeasureSpec.getSize(heightSpec))
        val spec = if (mMaxHeight > 0) MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, spec)
    }
}
