/*
 * Lists hot-tip entries with an image, a title, a time label and an unread dot, and opens each
 * entry's URL when tapped. The base adapter's onBindDataForItem casts the holder and the list,
 * then calls the typed overload. That overload passes the previous item so bind can hide a time
 * label that repeats the one above. A tap persists the read flag through Db, updates the bean,
 * tells the optional Callback and redraws the row.
 */
package com.ellerix.kidsguard.me.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.base.BaseRecyclerViewAdapter
import com.ellerix.kidsguard.data.data.database.Db
import com.ellerix.kidsguard.me.data.HotTipsItemBean
import com.ellerix.kidsguard.me.databinding.ItemMessageHottipsBinding
import com.ellerix.kidsguard.util.DateUtils
import com.ellerix.kidsguard.util.GlideUtil

class HotTipsAdapter(val context: Context) : BaseRecyclerViewAdapter<HotTipsItemBean, RecyclerView.ViewHolder>(context) {
    var callback: Callback? = null
    /**
     * Assumes every holder came from onCreateVH and the list is non-null; otherwise a cast fails.
     */
    override fun onBindDataForItem(holder: RecyclerView.ViewHolder, position: Int, dataSource: MutableList<HotTipsItemBean>?) {
        onBindDataForItem(holder as HotTipsViewHolder, position, dataSource as MutableList<HotTipsItemBean>)
    }

    override fun onCreateVH(parent: ViewGroup, viewType: Int): HotTipsViewHolder {
        val binding = ItemMessageHottipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HotTipsViewHolder(binding)
    }
    class HotTipsViewHolder(private val binding: ItemMessageHottipsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val content: ConstraintLayout = binding.clContent

        fun bind(beforeItem: HotTipsItemBean?, item: HotTipsItemBean) {
            GlideUtil.DisplayImagesLoadRound(item.image,binding.ivMain)
            binding.tvTitle.text = item.title

            if (beforeItem != null) {
                // update_time is in seconds and is scaled to milliseconds before formatting, so
                // 1700000000 becomes 1700000000000. If the previous item formats to the same
                // string, or both are null, this row shows no time.
                if(beforeItem.update_time?.let { DateUtils.getDateUs(it * 1000L) } == item.update_time?.let { DateUtils.getDateUs(it * 1000L) }){
                    binding.tvTime.visibility = View.GONE
                } else {
                    binding.tvTime.text = item.update_time?.let { DateUtils.getDateUs(it * 1000L) }
                    binding.tvTime.visibility = View.VISIBLE
                }
            } else {
                binding.tvTime.text = item.update_time?.let { DateUtils.getDateUs(it * 1000L) }
                binding.tvTime.visibility = View.VISIBLE
            }

            if (item.isSee == true) {
                binding.viewRedDot.visibility = View.GONE
            } else {
                binding.viewRedDot.visibility = View.VISIBLE
            }
        }
    }

    fun onBindDataForItem(viewHolder: HotTipsViewHolder, position: Int, mData: MutableList<HotTipsItemBean>) {
        val bean = mData[position]
        if (bean != null) {
            // Position 0 has no predecessor, so the first item always shows its time.
            viewHolder.bind(if (position ==0)  null else mData[position-1],bean)
            // The listener captures the bean and position from bind time. The read steps run only
            // while the item is unread, but the redraw and the VIEW intent run on every tap.
            viewHolder.content.setOnClickListener { v ->
                if (bean.isSee != true) {
                    Db.setHotTipsIsRead(bean.id)
                    bean.isSee = true
                    callback?.unReadItemClick()
                }
                notifyItemChanged(position)
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val contentUrl = Uri.parse(bean.url)
                intent.data = contentUrl
                v.context.startActivity(intent)
            }
        }
    }


    fun setOnItemCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {
        fun unReadItemClick()
    }

}
