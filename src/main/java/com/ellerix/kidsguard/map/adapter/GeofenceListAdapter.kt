/*
 * Binds geofence entries into list rows that work in two modes: normal mode passes a row tap to
 * itemClick, while checkbox mode (showCb) toggles the row in an internal selection list. Row taps,
 * checkbox taps and select-all all change that one list, and each change reports the new count
 * through onSelectCountChanged. Switching mode, select-all or the VIP flag rebinds every row, so
 * checkbox visibility, check state and the non-VIP badge follow the stored state.
 */
package com.ellerix.kidsguard.map.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ellerix.kidsguard.base.BaseAdapter
import com.ellerix.kidsguard.map.R
import com.ellerix.kidsguard.map.data.bean.GeofenceBean

class GeofenceListAdapter(
    private val itemClick: (GeofenceBean) -> Unit
) : BaseAdapter<GeofenceBean>(R.layout.item_geofence) {

    var onSelectCountChanged: (((size: Int) -> Unit)?) = null
    var showCb: Boolean = false
    private val mSelectedItem: MutableList<GeofenceBean> = mutableListOf();
    /**
     * Starts true, so the non-VIP badge stays hidden until setIsVip(false) is called.
     */
    private var isVip: Boolean = true

    override fun convert(helper: BaseViewHolder?, item: GeofenceBean?) {
        if (item == null) return
        val ivNotVip = helper?.getView<ImageView>(R.id.iv_not_vip)
        ivNotVip?.visibility = if (isVip) View.GONE else View.VISIBLE
        helper?.getView<TextView>(R.id.tv_geofence_name)?.text = item.name
        helper?.getView<TextView>(R.id.tv_geofence_address)?.text = item.address
        val cb = helper?.getView<CheckBox>(R.id.cb_delete)
        helper?.itemView?.setOnClickListener {
            if (showCb) {
                // In checkbox mode a tap anywhere on the row flips the box and records the new
                // state, the same as tapping the box itself.
                cb?.isChecked = !(cb?.isChecked ?: false)
                setItemChecked(cb?.isChecked!!, item)
            } else {
                itemClick(item)
            }
        }
        helper?.addOnClickListener(R.id.tv_see_report)
        cb?.apply {
            visibility = if (showCb) View.VISIBLE else View.GONE
            // Check state is restored from the selection list on every bind, since recycled rows
            // would otherwise keep the tick of an earlier item.
            isChecked = mSelectedItem.contains(item)
            setOnClickListener {
                // The click has already flipped isChecked, so its current value is the new
                // selection state.
                setItemChecked(isChecked, item)
            }
        }
    }

    private fun setItemChecked(isChecked: Boolean, item: GeofenceBean) {
        if (isChecked) {
            mSelectedItem.add(item)
        } else {
            mSelectedItem.remove(item)
        }
        onSelectCountChanged?.invoke(mSelectedItem.size)
    }

    fun isSelectAll(isSelectAll: Boolean) {
        mSelectedItem.clear()
        if (isSelectAll) {
            mSelectedItem.addAll(data)
        }
        this.onSelectCountChanged?.invoke(mSelectedItem.size)
        notifyDataSetChanged()
    }

    fun getSelectedItem(): MutableList<GeofenceBean> {
        return mSelectedItem
    }

    fun setSelectCallback(callback: (size: Int) -> Unit) {
        this.onSelectCountChanged = callback
    }

    fun isShowCb(showCb: Boolean) {
        this.showCb = showCb
        notifyDataSetChanged()
    }

    fun setIsVip(isVip: Boolean) {
        this.isVip = isVip
        notifyDataSetChanged()
    }

    fun deleteSelectData() {
        data.removeAll(getSelectedItem())
        notifyDataSetChanged()
    }

}
