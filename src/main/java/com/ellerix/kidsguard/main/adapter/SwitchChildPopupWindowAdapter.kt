/*
 * Shows the devices to switch between in a popup list and checks the one whose device_code equals
 * deviceCode. The first row gets dark text and the middle rows get gray text. The last row becomes
 * the add-device entry, with centred text and no check icon. reOrder moves the matching device to
 * the top and redraws. LineItemDecoration draws thin inset dividers between the visible rows.
 */
package com.ellerix.kidsguard.main.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.base.BaseRecyclerViewAdapter
import com.ellerix.kidsguard.data.bean.Device
import com.ellerix.kidsguard.main.databinding.ItemSwitchChildBinding

/**
 * @description: 切换设备adapter
 *

 */
class SwitchChildPopupWindowAdapter(context: Context) :
    BaseRecyclerViewAdapter<Device, SwitchChildPopupWindowAdapter.ViewHolder>(context) {
    /**
     * Compared by plain equality in both binding and reOrder; the empty default matches only a
     * device whose device_code is also the empty string.
     */
    var deviceCode: String? = ""
    override fun onCreateVH(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSwitchChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindDataForItem(viewHolder: ViewHolder, position: Int, mData: List<Device>) {
        viewHolder.run {
            // when takes the first matching branch, so a single item at position 0 is shown as a
            // device, not as the add entry. The add text applies only once the list has two or
            // more rows.
            when (position) {
                0 -> { //第一个item
                    tvItemChildName.gravity = Gravity.LEFT
                    tvItemChildName.text = mData[position]?.monitor_name
                    tvItemChildName.setTextColor(mContext.resources.getColor(com.ellerix.kidsguard.main.R.color.black_333))
                    ivItemChildPic.visibility = View.VISIBLE
                }
                mData.size - 1 -> { //最后一个item为添加子设备的event
                    tvItemChildName.text =
                        mContext.getString(com.ellerix.kidsguard.main.R.string.add_device)
                    tvItemChildName.gravity = Gravity.CENTER
                    tvItemChildName.setTextColor(mContext.resources.getColor(com.ellerix.kidsguard.main.R.color.colorPrimary_btn))
                    ivItemChildPic.visibility = View.GONE
                }
                else -> {   //除去第一个和最后一个以外的所有item
                    tvItemChildName.gravity = Gravity.LEFT
                    tvItemChildName.text = mData[position]?.monitor_name
                    tvItemChildName.setTextColor(mContext.resources.getColor(com.ellerix.kidsguard.main.R.color.grayText))
                    ivItemChildPic.visibility = View.VISIBLE
                }

            }
            // Set for every row, including the last, whose icon is hidden there.
            ivItemChildPic.isChecked = deviceCode == mData[position]?.device_code
        }
    }

    fun reOrder() {
        // partition keeps the relative order inside each group, so codes [a, b, c] with deviceCode
        // b become [b, a, c]. If none match, the order is unchanged, and an unmatched last entry
        // stays last.
        val (checked, unchecked) = mData.partition { it?.device_code == deviceCode }

        mData.clear()
        mData.addAll(checked)
        mData.addAll(unchecked)
        notifyDataSetChanged()
    }

    inner class ViewHolder(binding: ItemSwitchChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val root = binding.root
        val tvItemChildName = binding.tvItemChildName
        val ivItemChildPic = binding.ivItemChildPic


    }


    /**
     * Draws a one-pixel line along the bottom of each attached child except the last, inset by
     * dp_16 on both sides.
     */
    class LineItemDecoration : RecyclerView.ItemDecoration() {
        private val mBounds = Rect()

        override fun onDraw(c: Canvas, parent: RecyclerView) {
            val paint = Paint()
            paint.color = Color.parseColor("#FFE6E6E6")
            paint.isAntiAlias = true
            paint.style = Paint.Style.STROKE
            paint.isDither = true
            paint.strokeWidth = 1f
            val padding = parent.context.resources.getDimension(com.ellerix.kidsguard.main.R.dimen.dp_16)
            // Skipping the last attached child leaves no line under the bottom visible row. With 5
            // children, lines go under the first 4; with 0 or 1 children, nothing is drawn.
            val childCount = parent.childCount - 1
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    // calculate the bounds
                    parent.getDecoratedBoundsWithMargins(child, mBounds)
                    val left = padding
                    // Adding translationY makes the line follow a child while it is animated. The
                    // rect spans from one stroke width above that edge down to the edge.
                    val top = mBounds.bottom + child.translationY
                    val right = parent.width - padding
                    val bottom = top - paint.strokeWidth
                    c.drawRect(left, bottom, right, top, paint)
                }
            }
        }
    }


}
