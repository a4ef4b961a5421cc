/*
 * Binds geofence enter and leave events into a timeline. Each row shows only the time part of the
 * event's date and one of two labels chosen by status. A connector image is hidden on the last
 * row.
 */
package com.ellerix.kidsguard.map.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ellerix.kidsguard.base.BaseAdapter
import com.ellerix.kidsguard.map.R
import com.ellerix.kidsguard.map.data.bean.GeoReportBean

class GeofenceReportAdapter : BaseAdapter<GeoReportBean>(R.layout.item_geofence_report) {
    override fun convert(helper: BaseViewHolder?, item: GeoReportBean?) {
        item?.let { bean ->
            helper?.getView<TextView>(R.id.tv_time)?.text = formatTime(bean.date)
        }
        // Status 1 shows the left label; any other value, including a null item, shows the entered
        // label.
        if (item?.status == 1) {
            helper?.getView<TextView>(R.id.tv_left)?.visibility = View.VISIBLE
            helper?.getView<TextView>(R.id.tv_entered)?.visibility = View.GONE
        } else {
            helper?.getView<TextView>(R.id.tv_left)?.visibility = View.GONE
            helper?.getView<TextView>(R.id.tv_entered)?.visibility = View.VISIBLE
        }
        // INVISIBLE rather than GONE hides the connector after the final event while keeping its
        // space in the row layout.
        if (helper!!.adapterPosition == data.size - 1) {
            helper.getView<ImageView>(R.id.iv_with)?.visibility = View.INVISIBLE
        } else {
            helper.getView<ImageView>(R.id.iv_with)?.visibility = View.VISIBLE
        }
    }

    fun formatTime(time: String): String {
        // Returns the text after the first space, so "A B" gives "B"; a value with no space comes
        // back unchanged.
        val split = time.split(" ")
        if (split.size > 1) {
            return split[1]
        }
        return time
    }
}
