/*
 * Binds web rows that show each domain, with a delete icon that passes the item's id to
 * deleteFunction.
 */
package com.ellerix.kidsguard.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.ellerix.kidsguard.base.BaseAdapter
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.bean.WebUrlBean

class WebUrlAdapter : BaseAdapter<WebUrlBean>(R.layout.item_web) {
    var deleteFunction: ((id: Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: WebUrlBean) {
        helper.getView<ImageView>(R.id.iv_delete).setOnClickListener {
            deleteFunction?.invoke(item.id)
        }
        helper.getView<TextView>(R.id.tv_web_name).text = item.domain
        // Comparing against data.size hides the divider on the final row only; INVISIBLE keeps its
        // space, and the else branch restores recycled rows.
        if (helper.adapterPosition == data.size - 1) {
            helper.getView<View>(R.id.v_line).visibility = View.INVISIBLE
        } else {
            helper.getView<View>(R.id.v_line).visibility = View.VISIBLE
        }
    }
}
