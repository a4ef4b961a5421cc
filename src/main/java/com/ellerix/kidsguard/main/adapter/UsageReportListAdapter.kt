/*
 * Lists apps in a usage report, each row showing an icon, name, time text and a bar whose width is
 * scaled by the app's duration. setListData stores the list, then measures every item's time text
 * with timeTextPaint, keeping the smallest leftover width and the duration of the item with the
 * widest text. onBindDataForItem reads that shared state to size each row's cvItemTime, so bar
 * widths depend on setListData having run for the current list.
 */
package com.ellerix.kidsguard.main.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ellerix.kidsguard.base.BaseRecyclerViewAdapter
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.bean.App
import com.ellerix.kidsguard.main.databinding.ItemUsageReportAppBinding
import com.ellerix.kidsguard.util.GlideUtil

class UsageReportListAdapter(context: Context) :
    BaseRecyclerViewAdapter<App, UsageReportListAdapter.ViewHolder>(context) {

    /**
     * Width budget in pixels, taken from dp_250, that setListData subtracts each measured time
     * text width from.
     */
    private var maxWidth = mContext.resources.getDimension(R.dimen.dp_250)
    /**
     * Shrinks in setListData to the space left beside the widest time text. It is reset at the
     * start of each call.
     */
    private var maxLength = maxWidth

    private var maxDurationIndex = -1
    /**
     * Duration of the item whose time text is widest, which need not be the largest duration; 0
     * leaves bars at their layout width.
     */
    private var maxDuration = 0L

    /**
     * Measures time strings at the sp_15 text size; it is created on first use.
     */
    private val timeTextPaint by lazy {
        Paint().apply {
            textSize = context.resources.getDimension(R.dimen.sp_15)
        }
    }

    override fun onCreateVH(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemUsageReportAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindDataForItem(viewHolder: ViewHolder, position: Int, mData: List<App?>) {
        val app = mData.get(position)
        app?.let {
            GlideUtil.displayImagePlaceHolder(
                mContext,
                it.icon,
                viewHolder.ivItem,
                R.drawable.ic_close
            )
            viewHolder.tvItemName.text = it.name
            viewHolder.tvItemTime.text = it.duration_str
            // Skips resizing when no item shrank maxLength, such as an empty list, which avoids
            // dividing by zero. Example: maxLength 200, duration 30 and maxDuration 60 give a 100
            // px bar.
            if (maxDuration != 0L) {
                val layoutParam =
                    viewHolder.cvItemTime.layoutParams as ConstraintLayout.LayoutParams
                layoutParam.width = (maxLength * (it.duration / maxDuration.toFloat())).toInt()
                viewHolder.cvItemTime.layoutParams = layoutParam
            }

            // Only the last row hides its separator, and INVISIBLE keeps its space; the else
            // branch restores recycled rows.
            if (position == mData.size - 1) {
                viewHolder.viewItemSeparator.visibility = View.INVISIBLE
            } else {
                viewHolder.viewItemSeparator.visibility = View.VISIBLE
            }
        }
    }

    override fun setListData(listData: List<App?>) {
        // super runs first so that mData holds the new list the loop reads.
        super.setListData(listData)
        maxLength = maxWidth
        maxDuration = 0L
        maxDurationIndex = -1
        for ((index, item) in mData.withIndex()) {
            // 移动最大距离 - 时间字符长度
            val length = maxWidth - getMeasureWidth(item!!.duration_str)
            // Strict < keeps the first item when widths tie; a null item throws earlier, at
            // item!!.
            if (length < maxLength) {
                maxLength = length
                maxDuration = item.duration
                maxDurationIndex = index
            }
        }
    }

    private fun getMeasureWidth(string: String): Float {
        return timeTextPaint.measureText(string)
    }

    inner class ViewHolder(binding: ItemUsageReportAppBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val root = binding.root
        val ivItem = binding.ivItem
        val tvItemName = binding.tvItemName
        val cvItemTime = binding.cvItemTime
        val tvItemTime = binding.tvItemTime
        val viewItemSeparator = binding.viewItemSeparator

    }
}
