/*
 * Drops down a list of child devices under an anchor view, and passes the chosen device to
 * onItemClick. The binding, the adapter and the lazily created PopupWindow live as long as this
 * object. setData fills the adapter with the given devices and adds a trailing null row. An item
 * click first dismisses the popup, then reports the item, which can be that null.
 * setBackgroundAlpha dims the host activity separately from show.
 */
package com.ellerix.kidsguard.main.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.kidsguard.data.bean.Device
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.adapter.SwitchChildPopupWindowAdapter
import com.ellerix.kidsguard.main.databinding.ViewSelectChildPopupwindowBinding

class SwitchChildPopupWindow(private val context: Activity) {

    val mBinding: ViewSelectChildPopupwindowBinding =
        ViewSelectChildPopupwindowBinding.inflate(
            LayoutInflater.from(
                context
            )
        )

    /**
     * The window is created on first use with a width of dp_150. Being focusable and touchable
     * outside lets a touch outside dismiss it.
     */
    private val popupWindow by lazy {
        PopupWindow(
            mBinding.root,
            context.resources.getDimension(R.dimen.dp_150).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            isFocusable = true
            isOutsideTouchable = true

        }
    }

    private val switchChildPopupWindowAdapter: SwitchChildPopupWindowAdapter =
        SwitchChildPopupWindowAdapter(
            context
        ).apply {
            // The clicked item is reported after dismissal, and the null row arrives as a null
            // Device.
            setOnItemClickListener { _, _, position ->
                popupWindow.dismiss()
                val itemBean = getItemBean(position)
                onItemClick?.invoke(itemBean)
            }
        }

    /**
     * No callback is invoked while this is null.
     */
    var onItemClick: ((Device?) -> Unit)? = null


    init {
        mBinding.rvViewSelectChild.layoutManager =
            LinearLayoutManager(context)
        mBinding.rvViewSelectChild.adapter = switchChildPopupWindowAdapter
        mBinding.rvViewSelectChild.addItemDecoration(SwitchChildPopupWindowAdapter.LineItemDecoration())
    }

    /**
     * deviceCode is passed to the adapter before the list, and a null entry is added after the
     * devices as the last row.
     */
    fun setData(list: List<Device>, deviceCode: String?) {
        switchChildPopupWindowAdapter.deviceCode = deviceCode
        switchChildPopupWindowAdapter.setListData(list)
        switchChildPopupWindowAdapter.addData(null)
    }

    /**
     * This resets both the selected device code and the rows.
     */
    fun clearData() {
        switchChildPopupWindowAdapter.deviceCode = null
        switchChildPopupWindowAdapter.clearData()
    }

    fun show(view: View) {
        // The elevation is set again on each show.
        popupWindow.elevation = context.resources.getDimension(R.dimen.dp_3)
        popupWindow.showAsDropDown(
            view,
            context.resources.getDimension(R.dimen.dp_5).toInt(), 0, 5
        )
    }

    fun reOrder() {
        switchChildPopupWindowAdapter.reOrder()
    }

    /**
     * alpha and dimAmount get the same value. A value of 1f clears FLAG_DIM_BEHIND, and any other
     * value sets it.
     */
    fun setBackgroundAlpha(activity: Activity, bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        lp.dimAmount = bgAlpha
        if (bgAlpha == 1f) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // The changed attributes only take effect once they are assigned back to the window.
        activity.window.attributes = lp
    }

}
