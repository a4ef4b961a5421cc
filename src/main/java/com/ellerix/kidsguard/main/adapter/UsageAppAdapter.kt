/*
 * Shows app usage details as a list that mixes date headers and entry rows, chosen by each bean's
 * type. Type 1 maps to view type 1, which inflates item_title and shows the date. Any other type,
 * null included, maps to 0, which inflates item_usage_details_app and shows minutes and start
 * time. convert casts the holder by the same type test, so the holder built in onCreateViewHolder
 * matches the bean bound to it.
 */
package com.ellerix.kidsguard.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ellerix.kidsguard.base.BaseAdapter
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.bean.AppUsageBean

class UsageAppAdapter(context: Context) :
    BaseAdapter<AppUsageBean>(R.layout.item_usage_details_app) {
    private val inflater = LayoutInflater.from(context)
    val context = context


    override fun convert(helper: BaseViewHolder, item: AppUsageBean) {
        if (item.type == 1) {
            helper as ViewHolderTitle
            helper.title.text = item.date
        } else {
            helper as ViewHolderNormal
            // duration_minute is shown as a bare number, with no unit added here.
            helper.tvAllTime.text = item.duration_minute.toString()
            helper.tvTime.text = item.start_time
        }
    }

    override fun getItemViewType(position: Int): Int {
        val type = getItem(position)?.type
        return if (type == 0) {
            0
        } else if (type == 1) {
            1
        } else 0
    }

    /**
     * Both layouts come from the inflater built with the constructor's context, not from the
     * layout passed to BaseAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 1) {
            val view = inflater.inflate(R.layout.item_title, parent, false)
            ViewHolderTitle(view)
        } else {
            val view = inflater.inflate(R.layout.item_usage_details_app, parent, false)
            ViewHolderNormal(view)
        }
    }

    class ViewHolderNormal(itemView: View) : BaseViewHolder(itemView) {
        val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
        val tvAllTime = itemView.findViewById<TextView>(R.id.tv_all_time)
    }

    class ViewHolderTitle(itemView: View) : BaseViewHolder(itemView) {
        val title = itemView.findViewById<TextView>(R.id.title)
    }
}
