/*
 * Shows help-center entries as collapsible rows with a title, hidden content and an arrow. The
 * expanded or collapsed state is held only in the views. Every bind resets the row to collapsed. A
 * click on cl_item flips the content's visibility and swaps the arrow drawable to match.
 */
package com.ellerix.kidsguard.me.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.ellerix.kidsguard.base.BaseAdapter
import com.ellerix.kidsguard.me.R
import com.ellerix.kidsguard.me.data.HelpBean

class HelpCenterAdapter : BaseAdapter<HelpBean.HelpCenter>(R.layout.item_help_center) {
    override fun convert(helper: BaseViewHolder, item: HelpBean.HelpCenter) {
        helper.getView<TextView>(R.id.tv_title).text = item.title
        helper.getView<TextView>(R.id.tv_content).text = item.content
        // Collapsing on each bind means a reused view never carries another item's expanded state.
        helper.getView<TextView>(R.id.tv_content).visibility = View.GONE
        helper.getView<ImageView>(R.id.iv_arrow).setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_me_help_icon_arrow_down))
        helper.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
            // The current visibility of tv_content is the only toggle state, and the arrow icon
            // follows it.
            if (helper.getView<TextView>(R.id.tv_content).visibility == View.GONE) {
                helper.getView<TextView>(R.id.tv_content).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.iv_arrow).setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_me_help_icon_arrow))
            } else {
                helper.getView<TextView>(R.id.tv_content).visibility = View.GONE
                helper.getView<ImageView>(R.id.iv_arrow).setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_me_help_icon_arrow_down))
            }
        }
    }
}
