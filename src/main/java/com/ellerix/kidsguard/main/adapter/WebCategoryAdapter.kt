/*
 * Binds web category rows, each showing a name, an introduction and a checkbox that is checked
 * when status is 1. User toggles are reported through checkFunction with the item's id, the new
 * status as 1 or 0, and the name.
 */
package com.ellerix.kidsguard.main.adapter

import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.chad.library.adapter.base.BaseViewHolder
import com.ellerix.kidsguard.base.BaseAdapter
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.bean.WebCategoryBean

class WebCategoryAdapter : BaseAdapter<WebCategoryBean>(R.layout.item_shield) {

    var checkFunction: ((id: Int, status: Int, title: String) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: WebCategoryBean) {

        helper.getView<TextView>(R.id.tv_name).text = item.name
        helper.getView<TextView>(R.id.tv_describe).text = item.introduction
        // The listener is cleared first so that setting isChecked on a recycled view does not
        // report a toggle for this item or the previous one.
        helper.getView<AppCompatCheckBox>(R.id.switch_state).setOnCheckedChangeListener(null)
        helper.getView<AppCompatCheckBox>(R.id.switch_state).isChecked = item.status == 1

        helper.getView<AppCompatCheckBox>(R.id.switch_state)
            .setOnCheckedChangeListener { _, isChecked ->
                checkFunction?.invoke(item.id, if (isChecked) 1 else 0, item.name)
            }
    }
}
