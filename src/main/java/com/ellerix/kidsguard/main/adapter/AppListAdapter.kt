/*
 * Shows each string item as text in a simple row and passes the string of a tapped row to an
 * optional callback.
 */
package com.ellerix.kidsguard.main.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ellerix.kidsguard.base.BaseAdapter
import com.ellerix.kidsguard.main.R

class AppListAdapter : BaseAdapter<String>(R.layout.item_simple) {

    var clickFunction:((String) -> Unit)? = null


    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<TextView>(R.id.tv).text = item
        // The listener sits on the row container, so a tap anywhere on the row fires the callback,
        // and nothing happens while clickFunction is null.
        helper.getView<LinearLayout>(R.id.ll_item).setOnClickListener {
            clickFunction?.invoke(item)
        }
    }
}
