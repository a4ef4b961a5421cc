/*
 * Binds location history rows and tracks one highlighted row by index, starting at the first row.
 * A tap passes the tapped position, its bean and the bean at the previously selected index to
 * itemClick, then moves the highlight there. Each bind picks the background and icon by comparing
 * layoutPosition with mSelectIndex.
 */
package com.ellerix.kidsguard.map.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ellerix.kidsguard.base.BaseAdapter
import com.ellerix.kidsguard.map.R
import com.ellerix.kidsguard.map.data.bean.LocationBean

class LocationHistoryAdapter(
    private val itemClick: (position: Int, current: LocationBean, preItem: LocationBean?) -> Unit
) : BaseAdapter<LocationBean>(R.layout.item_location_history) {

    var mSelectIndex = 0

    fun updateSelectIndex(index: Int) {
        val oldIndex = mSelectIndex
        mSelectIndex = index
        // Both rows are rebound: the old one drops the highlight and the new one gains it; if the
        // index is unchanged, the same row is simply rebound twice.
        notifyItemChanged(oldIndex)
        notifyItemChanged(mSelectIndex)
    }

    override fun convert(helper: BaseViewHolder?, item: LocationBean?) {
        helper?.apply {
            itemView.setBackgroundResource(
                if (layoutPosition == mSelectIndex)
                    R.drawable.bg_shape_location_history_pass
                else
                    R.drawable.bg_shape_location_history
            )
            getView<ImageView>(R.id.iv_gps)?.setImageResource(
                if (layoutPosition == mSelectIndex) R.drawable.ic_gps_s else R.drawable.ic_gps_n
            )
        }

        item ?: return
        helper?.getView<TextView>(R.id.tv_address)?.apply {
            // A null or blank address shows the fixed "Unknown Location" text.
            text = if (item!!.address.isNullOrBlank()) {
                "Unknown Location"
            } else {
                item!!.address
            }
        }
        helper?.getView<TextView>(R.id.tv_date)?.text = item!!.date
        helper?.itemView?.setOnClickListener {
            // getItem runs before updateSelectIndex, so preItem is the previously selected bean,
            // not the tapped one.
            itemClick(helper!!.layoutPosition, item!!, getItem(mSelectIndex))
            updateSelectIndex(helper!!.layoutPosition)
        }
    }

}
