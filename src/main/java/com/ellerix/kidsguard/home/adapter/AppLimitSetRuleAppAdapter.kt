/*
 * Shows the apps a rule applies to as icons, with an optional remove mode. setDataList replaces
 * the contents and setRemoveMode toggles the delete dots on every row. delete drops one app,
 * refreshes the rows whose positions shifted, then calls onAppRemove so the owner can react.
 * Delete dots are only shown while more than one app remains.
 */
package com.ellerix.kidsguard.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.home.data.AppBean
import com.ellerix.kidsguard.home.databinding.ItemSetRuleAppBinding
import com.ellerix.kidsguard.util.GlideUtil

class AppLimitSetRuleAppAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mDataList: MutableList<AppBean> = ArrayList()
    var appRemoveMode = false
    var onAppRemove: (() -> Unit)? = null

    fun setDataList(dataList: List<AppBean>){
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemSetRuleAppBinding =
            ItemSetRuleAppBinding.inflate(LayoutInflater.from(context))
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       if (holder is ItemViewHolder) {
           val d = mDataList[position]
           GlideUtil.DisplayImagesLoad(
               context, d.getIcon(),
               holder.ivAppIcon
           )

           // The last remaining app cannot be removed
           if (appRemoveMode && mDataList.size > 1) {
               holder.ivDelete.visibility = View.VISIBLE
           } else {
               holder.ivDelete.visibility = View.GONE
           }
           // The listener captures the position at bind time. delete relies on
           // notifyItemRangeChanged rebinding the shifted rows so these captured positions stay
           // current, and its bounds check ignores stale clicks past the end.
           holder.ivDelete.setOnClickListener {
               delete(position)
           }
       }
    }

    fun delete(position: Int) {
        if (position >= mDataList.size) {
            return
        }
        mDataList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount)
        // Once only one app is left, row 0 is rebound so its delete dot is hidden, since the last
        // app cannot be removed.
        if (appRemoveMode && mDataList.size <= 1) {
            notifyItemChanged(0)
        }
        onAppRemove?.invoke()
    }

    override fun getItemCount(): Int = mDataList.size

    inner class ItemViewHolder(binding: ItemSetRuleAppBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val ivAppIcon: ImageView
        val ivDelete: ImageView

        init {
            ivAppIcon = binding.ivAppIcon
            ivDelete = binding.ivDeleteDot
        }
    }

    fun setRemoveMode(appRemoveMode: Boolean) {
        this.appRemoveMode = appRemoveMode
        notifyDataSetChanged()
    }
}
