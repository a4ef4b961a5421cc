/*
 * Lists an app-limit rule's time periods, each with start and end time, duration and week days,
 * followed by a single reusable "add" row whose itemType is 2. Rows are capped at five: addItem
 * inserts before the add row and drops it once five rules exist, while removeItem brings it back
 * when fewer remain. Clicks are forwarded to an OnClickCallback, and mDurType decides which label,
 * if any, every rule row shows. Durations are computed from "HH:mm" strings and wrap past
 * midnight.
 */
package com.ellerix.kidsguard.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.data.AppLimitBean
import com.ellerix.kidsguard.home.databinding.ItemAddBinding
import com.ellerix.kidsguard.home.databinding.ItemSetRuleRuleBinding
import com.ellerix.kidsguard.home.view.WeekView

class AppLimitsEditRuleRvAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mDataList: MutableList<AppLimitBean.RuleListBean> = ArrayList()
    /**
     * The same instance is used every time, so removeItem and addItem detect the add row by its
     * itemType at the end of the list.
     */
    val addItem: AppLimitBean.RuleListBean
    /**
     * A value of 2 shows the access label and 3 shows the block label; any other value hides the
     * label (see setTyped).
     */
    var mDurType = 1


    init {

        // Trailing "add" entry, item type 2
        addItem = AppLimitBean.RuleListBean()
        addItem.itemType = 2
    }

    fun setDataList(dataList: List<AppLimitBean.RuleListBean>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        // The add row is appended here regardless of how many rules were passed.
        mDataList.add(addItem)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return mDataList[position].itemType
    }

    fun removeItem(ruleInfo: AppLimitBean.RuleListBean, position: Int) {
        mDataList.remove(ruleInfo)
        notifyItemRemoved(position)
        // Example: five rules with no add row, one removed, leaves four entries ending in a rule,
        // so the add row is appended at index 4.
        if (mDataList.size < 5 && mDataList[mDataList.size - 1].itemType != 2) {
            mDataList.add(addItem)
            notifyItemInserted(mDataList.size - 1)
        }
    }

    var mOnClick: OnClickCallback? = null
    fun setOnClick(onAddClick: OnClickCallback) {
        mOnClick = onAddClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Only viewType 0 gets a rule row; any other type, including the add row's 2, gets the add
        // layout.
        if (viewType == 0) {
            val binding: ItemSetRuleRuleBinding =
                ItemSetRuleRuleBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = ItemViewHolder(binding)
        } else {
            val binding: ItemAddBinding =
                ItemAddBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = ItemAddViewHolder(binding)
        }
        return holder
    }

    fun setDurType(type: Int) {
        mDurType = type
        // Every rule row shows the duration label, so all rows are rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val ruleInfo = mDataList[position]
            holder.setTyped(mDurType)
            holder.ivDeleteApp.setOnClickListener {
                // The position is read when clicked. removeItem removes by object and uses
                // the position only for the notification.
                mOnClick?.onItemReMove(
                    ruleInfo,
                    holder.adapterPosition
                )
            }
            holder.setTime(ruleInfo.start_period, ruleInfo.end_period)
            holder.setWeek(ruleInfo.week)
            holder.itemView.setOnClickListener {
                mOnClick?.onItemClick(
                    ruleInfo
                )
            }
        } else if (holder is ItemAddViewHolder) {
            holder.clAdd.setOnClickListener {
                mOnClick?.onAddClick()
            }
        }
    }

    override fun getItemCount(): Int = mDataList.size

    fun addItem(rule: AppLimitBean.RuleListBean) {
        // Inserts just before the last entry, taken to be the add row. Example: [r1, add] becomes
        // [r1, r2, add], so itemCount - 2 is 1, the new rule's index.
        mDataList.add(itemCount - 1, rule)
        notifyItemInserted(itemCount - 2)
        // Five rules plus the add row make six entries; the add row is then dropped so no more
        // rules can be added.
        if (mDataList.size > 5 && mDataList[mDataList.size - 1].itemType == 2) {
            mDataList.removeAt(mDataList.size - 1)
            // After removeAt, size equals the index the add row held.
            notifyItemRemoved(mDataList.size)
        }
    }

    fun checkHasEqual(week: String, start: String, end: String): Boolean {
        // Matches week, start and end as exact strings; the add row is scanned too.
        for (bean in mDataList) {
            if (week == bean.week && start == bean.start_period && end == bean.end_period) {
                return true
            }
        }
        return false
    }

    interface OnClickCallback {
        fun onAddClick()
        fun onItemClick(ruleInfo: AppLimitBean.RuleListBean)
        fun onItemReMove(ruleInfo: AppLimitBean.RuleListBean, position: Int)
    }


    inner class ItemViewHolder(binding: ItemSetRuleRuleBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        val tvDurType: TextView
        val tvDurH: TextView
        val tvDurM: TextView
        val tvStartTime: TextView
        val tvEndTime: TextView
        val ivDeleteApp: ImageView
        val vwWeek: WeekView

        init {
            tvDurType = binding.tvDur
            tvDurH = binding.tvDurH
            tvDurM = binding.tvDurM
            tvStartTime = binding.tvStartTime
            tvEndTime = binding.tvEndTime
            ivDeleteApp = binding.ivDelete
            vwWeek = binding.wvWeek
        }

        fun setTime(startTime: String, endTime: String) {
            tvStartTime.setText(startTime)
            tvEndTime.setText(endTime)
            // dur holds hours then minutes. For example, 08:00 to 09:30 gives {1, 30}.
            val dur: IntArray = getDur(startTime, endTime)
            tvDurH.setText(dur[0].toString())
            tvDurM.setText(dur[1].toString())
        }

        fun setWeek(data: String) {
            vwWeek.setSelected(data)
            vwWeek.setDisable()
        }

        fun setTyped(typed: Int) {
            when (typed) {
                2 -> {
                    tvDurType.visibility = View.VISIBLE
                    tvDurType.setText(R.string.dur_type_access)
                }

                3 -> {
                    tvDurType.visibility = View.VISIBLE
                    tvDurType.setText(R.string.dur_type_block)
                }

                else -> {
                    tvDurType.visibility = View.GONE
                }
            }
        }

    }

    inner class ItemAddViewHolder(binding: ItemAddBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        val clAdd: View

        init {
            clAdd = binding.ivImage
        }
    }

    // Returns {hours, minutes} between two "HH:mm" times, wrapping past midnight
    private fun getDur(sTime: String, eTime: String): IntArray {
        val start = sTime.split(":")
        val startMinutes = start[0].toInt() * 60 + start[1].toInt()
        val end = eTime.split(":")
        val endMinutes = end[0].toInt() * 60 + end[1].toInt()

        var interval: IntArray
        // Equal times fall into the else branch and count as a full day: 1440 minutes, so {24, 0}.
        if (startMinutes < endMinutes) {
            val inTime = endMinutes - startMinutes
            interval = intArrayOf(inTime / 60, inTime % 60)
        } else {
            // Example: 22:30 to 01:15 gives 1440 - 1350 + 75 = 165 minutes, so {2, 45}.
            val inTime = (24 * 60) - startMinutes + endMinutes
            interval = intArrayOf(inTime / 60, inTime % 60)
        }
        return interval
    }
}
