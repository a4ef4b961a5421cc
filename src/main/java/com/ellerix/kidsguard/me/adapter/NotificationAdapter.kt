/*
 * Pages notification items into a list showing title, content, time and an unread dot, and tracks
 * which items have been read. Items arrive as PagingData compared by DiffCallback. Read state
 * lives in each item's is_see field, where 1 means read and 0 unread. getUnreadIds and setItemRead
 * work as a pair over the loaded snapshot: the first collects the comma-joined ids of unread items
 * in an index range, and the second marks those ids read and redraws. Taps go to clickFunction
 * with the item and its bind-time position.
 */
package com.ellerix.kidsguard.me.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.me.data.NotificationBean
import com.ellerix.kidsguard.me.databinding.ItemMessageNotificationBinding
import com.ellerix.kidsguard.util.DateUtils
import com.ellerix.kidsguard.util.StringUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationAdapter :
    PagingDataAdapter<NotificationBean.Notification, NotificationAdapter.NotificationViewHolder>(DiffCallback()) {

    var clickFunction: ((NotificationBean.Notification, Int) -> Unit)?=null
    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notificationBean = getItem(position)
        notificationBean?.let {
            holder.bind(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding =
            ItemMessageNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    /**
     * Marks one loaded item as read in place and redraws every row; a null item at that position
     * is skipped.
     */
    fun setRed(position: Int){
        getItem(position)?.is_see = 1
        notifyDataSetChanged()
    }

    fun setRed(positions: List<Int>){
        positions.forEach {
            getItem(it)?.is_see = 1
        }
        notifyDataSetChanged()
    }

    /**
     * 获取本地没阅读的ids
     */
     fun getUnreadIds(first: Int, end: Int): String {
         // The range is inclusive and checked against snapshot indexes, and null placeholders fail
         // the is_see test. For example, ids 5, 7 and 9 with is_see 0, 1 and 0 over the range 0..2
         // give "5,9".
         if (snapshot().size == 0) {
             return ""
        } else {
            // 获取指定范围内的数据并筛选未读数据的ids
            val unreadIds = snapshot()
                .filterIndexed { index, item ->
                    // 过滤掉超出范围的和已经读过的
                    index in first..end && item?.is_see == 0
                }
                .map { it?.id.toString() } // 转换为id字符串列表
            // 拼接ids并返回
            return if (unreadIds.isNotEmpty()) StringUtils.join(unreadIds, ",") else ""
        }
    }

    /**
     * 根据ids列表设置数据为已读
     */
    fun setItemRead(ids: String) {
        // 如果ids为空则不处理
        if (TextUtils.isEmpty(ids)) return
        // 将拼接的ids字符串转换为列表
        val idList = ids.split(",")
        // 遍历当前列表，将id在idList中的item设置为已读
        snapshot().forEach { item ->
            if (idList.contains(item?.id.toString()) && item?.is_see == 0) {
                // Ids are compared as strings, the same form getUnreadIds produces, so its output can
                // be passed straight back here.
                item?.is_see = 1
            }
        }
        // The redraw runs on the main thread one second after the flags change, not at once.
        MainScope().launch {
            delay(1000)
            notifyDataSetChanged()
        }
    }

    /**
     * 获取指定索引位置的数据
     * @param index 数据索引位置
     * @return 返回对应索引的NotificationBean
     */
    fun getItemByIndex(index: Int): NotificationBean.Notification {
        // Throws if the slot at index is still a null placeholder.
        return getItem(index)!!
    }

    inner class NotificationViewHolder(private val binding: ItemMessageNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NotificationBean.Notification, position :Int) {
            binding.tvContent.text = item.content
            binding.tvTitle.text = item.title
            // add_time is read as seconds and scaled to milliseconds; a null add_time throws here.
            binding.tvTime.text = DateUtils.getDateUs(item.add_time!!.toInt() * 1000L)
            binding.viewRedDot.visibility = when (item.is_see) {
                1 -> View.GONE
                else -> View.VISIBLE
            }
            binding.root.setOnClickListener {
                if(clickFunction!=null){
                    clickFunction?.invoke(item, position)
                }
            }
        }
    }
}
