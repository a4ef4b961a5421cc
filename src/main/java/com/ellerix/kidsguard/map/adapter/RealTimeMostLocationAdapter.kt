/*
 * Binds the most-visited places list with at most one highlighted row, where an mSelectIndex of -1
 * means nothing is selected. A tap passes the tapped position and bean to itemClick, together with
 * the previously selected bean or null when there was none. It then moves the highlight and
 * rebinds the old and new rows. selectNone clears the highlight and returns the bean that had been
 * selected.
 */
package com.ellerix.kidsguard.map.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ellerix.kidsguard.base.BaseAdapter
import com.ellerix.kidsguard.map.R
import com.ellerix.kidsguard.map.data.bean.RealTimeLocation

class RealTimeMostLocationAdapter(
    private val itemClick: (position: Int, current: RealTimeLocation.MostVisitedList, preItem: RealTimeLocation.MostVisitedList?) -> Unit
) : BaseAdapter<RealTimeLocation.MostVisitedList>(R.layout.item_location_history) {

    /**
     * Starts at -1, so no row is highlighted until the first tap.
     */
    private var mSelectIndex = -1

    override fun convert(helper: BaseViewHolder?, item: RealTimeLocation.MostVisitedList?) {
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
            text = item!!.address
        }
        helper?.getView<TextView>(R.id.tv_date)?.text = item!!.time
        helper?.itemView?.setOnClickListener {
            // With no prior selection, there is no old row to rebind and no previous bean to
            // report.
            if (mSelectIndex == -1) {
                itemClick(helper!!.layoutPosition, item!!, null)
            } else {
                itemClick(helper!!.layoutPosition, item!!, getItem(mSelectIndex))
                // Rebinding the old row here removes its highlight before the index moves.
                notifyItemChanged(mSelectIndex)
            }
            mSelectIndex = helper!!.layoutPosition
            //更新选中状态
            notifyItemChanged(mSelectIndex)
        }
    }

    fun selectNone(): RealTimeLocation.MostVisitedList? {
        if (mSelectIndex == -1) {
            return null
        } else {
            val preSelectIndex = mSelectIndex
            mSelectIndex = -1
            //更新选中状态
            notifyItemChanged(preSelectIndex)
            // The bean is read through the saved index, because mSelectIndex has already been
            // reset to -1.
            return data[preSelectIndex]
        }
    }
}
