/*
 * Shows the app-limit rules of one category at a time in a RecyclerView, and always adds one
 * footer row after them. The category is held in `type` (1, 2 or 3). It decides which of the three
 * backing lists drives the item count, the view type and the binding, and each load method
 * switches the category and replaces that list. Each row's checkbox mirrors its bean's isChecked
 * flag. In delete mode a tap on a row toggles that flag and reports the new checked total through
 * the select-count callback; otherwise the tap passes the bean to the onItemClick listener. Select
 * all, checked counting, id collection and removal act only on the list of the current category.
 */
package com.ellerix.kidsguard.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.data.AppLimitBean.AlwaysUnavailableDataBean
import com.ellerix.kidsguard.home.data.AppLimitBean.ParttimeAvailableDataBean
import com.ellerix.kidsguard.home.data.AppLimitBean.ParttimeUnavailableDataBean
import com.ellerix.kidsguard.home.databinding.ItemApplimitGroupAppBinding
import com.ellerix.kidsguard.home.databinding.ItemApplimitSingleAppBinding
import com.ellerix.kidsguard.home.databinding.ViewEmptyFootviewBinding
import com.ellerix.kidsguard.util.GlideUtil

class AppLimitsListRvAdapter(val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, rows show the checkbox instead of the edit arrow, and a tap on a row toggles its
     * selection instead of opening it.
     */
    private var isDeleteMode = false
    /**
     * Receives the number of checked items in the current category each time the selection
     * changes.
     */
    private var selectCountCallback: ((Int) -> Unit)? = null

    var mOnItemClick: onItemClick? = null
    /**
     * View type of the footer row; it must differ from the category values 1 to 3, which are also
     * used as the view types of data rows.
     */
    private val Type_Footview = 4
    /**
     * Current category: 1 selects alwaysUnavailableDatalist, 2 selects partTimeAvailableDatalist,
     * and any other value selects partTimeUnavailableDatalist when counting items.
     */
    private var type = 1

    private val alwaysUnavailableDatalist by lazy {
        mutableListOf<AlwaysUnavailableDataBean>()
    }
    private val partTimeAvailableDatalist by lazy {
        mutableListOf<ParttimeAvailableDataBean>()
    }
    private val partTimeUnavailableDatalist by lazy {
        mutableListOf<ParttimeUnavailableDataBean>()
    }
    /**
     * While false, every data row shows the not-VIP marker.
     */
    private var isVip = true

    override fun getItemCount(): Int {
        val size = when (type) {
            1 -> {
                alwaysUnavailableDatalist.size
            }
            2 -> {
                partTimeAvailableDatalist.size
            }
            else -> {
                partTimeUnavailableDatalist.size
            }

        }

        // The footer is counted even when the list is empty, so an empty category still has one
        // row.
        return size + 1 // one extra item for the footer
    }

    /**
     * Empties all three lists but leaves `type` as it is, so only the footer row remains.
     */
    fun setDataEmpty() {
        alwaysUnavailableDatalist.clear()
        partTimeAvailableDatalist.clear()
        partTimeUnavailableDatalist.clear()
        notifyDataSetChanged()
    }


    /**
     * Replaces the type-1 list. The other lists keep their contents but are ignored while `type`
     * stays 1.
     */
    fun loadAlwaysUnavailableData(alwaysUnavailableData: List<AlwaysUnavailableDataBean>) {
        type = 1
        alwaysUnavailableDatalist.clear()
        alwaysUnavailableDatalist.addAll(alwaysUnavailableData)
        notifyDataSetChanged()
    }

    fun loadPartTimeAvailableData(partTimeAvailableData: List<ParttimeAvailableDataBean>) {
        type = 2
        partTimeAvailableDatalist.clear()
        partTimeAvailableDatalist.addAll(partTimeAvailableData)
        notifyDataSetChanged()
    }

    fun loadPartTimeUnavailableData(partTimeUnavailableData: List<ParttimeUnavailableDataBean>) {
        type = 3
        partTimeUnavailableDatalist.clear()
        partTimeUnavailableDatalist.addAll(partTimeUnavailableData)
        notifyDataSetChanged()
    }


    /**
     * The last position is always the footer. For example, with 3 beans itemCount is 4 and
     * position 3 gets Type_Footview, while positions 0 to 2 get `type`.
     */
    override fun getItemViewType(position: Int): Int {
        if (position + 1 == itemCount) {
            return Type_Footview
        }
        return type
    }


    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        // Type 1 uses the single-app layout. Types 2 and 3 share the group layout and are told
        // apart again at bind time by `type`. Any other value, including the footer type, gets the
        // footer layout.
        when (viewType) {
            1 -> {
                val view = ItemApplimitSingleAppBinding.inflate(LayoutInflater.from(context), parent, false)
                holder = ItemSingleAppViewHolder(view)
            }
            2, 3 -> {
                val view = ItemApplimitGroupAppBinding.inflate(LayoutInflater.from(context), parent, false)
                holder = ItemAppGroupViewHolder(view)
            }

            else -> {
                val itemView = ViewEmptyFootviewBinding.inflate(LayoutInflater.from(context), parent, false)
                holder = ItemFootViewHolder(itemView)
            }
        }
        return holder!!
    }

    fun setOnItemClick(onItemClick: onItemClick) {
        this.mOnItemClick = onItemClick
    }

    fun setIsVip(isVip: Boolean) {
        this.isVip = isVip
        notifyDataSetChanged()
    }

    /**
     * The footer holder matches neither branch and is left unbound. This is why `position` can
     * index the current list directly: data rows always sit below the list size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemSingleAppViewHolder) {
            holder.ivNotVip.visibility = if (isVip) View.GONE else View.VISIBLE
            if (isDeleteMode) {
                holder.cbDelete.visibility = View.VISIBLE
                holder.ivEditArrow.visibility = View.GONE
            } else {
                holder.cbDelete.visibility = View.GONE
                holder.ivEditArrow.visibility = View.VISIBLE
            }
            // Reads application_data[0], so each type-1 bean is expected to carry at least one
            // application.
            val alwaysUnavailableData = alwaysUnavailableDatalist[position]
            // This is set before the listener below is replaced. A recycled holder may still carry
            // the previous row's listener at this point, and the isPressed check keeps that
            // listener from acting on a programmatic change.
            holder.cbDelete.isChecked = alwaysUnavailableData.isChecked
            GlideUtil.DisplayImagesLoad(
                    context,
                    alwaysUnavailableData.application_data[0].icon,
                    holder.ivAppIcon
            )
            holder.tvAppName.text = alwaysUnavailableData.application_data[0].app_name

            // Only user touches count as presses, so the listener updates the bean only for a real
            // tap on the checkbox, never for changes made in code.
            holder.cbDelete.setOnCheckedChangeListener { button, isChecked ->
                if (button.isPressed) {
                    alwaysUnavailableData.isChecked = isChecked
                    selectCountCallback?.invoke(getCheckedCount())
                }
            }
            holder.itemView.setOnClickListener {
                holder as ItemSingleAppViewHolder
                if (isDeleteMode) {
                    // Toggling in code does not pass the isPressed check in the checkbox listener,
                    // so the bean is updated and the count reported here instead.
                    holder.cbDelete.isChecked = !holder.cbDelete.isChecked
                    alwaysUnavailableData.isChecked = holder.cbDelete.isChecked
                    selectCountCallback?.invoke(getCheckedCount())
                } else {
                    // Dispatches to the AlwaysUnavailableDataBean overload of click.
                    mOnItemClick?.click(alwaysUnavailableData)
                }
            }
        } else if (holder is ItemAppGroupViewHolder) {
            holder.ivNotVip.visibility = if (isVip) View.GONE else View.VISIBLE
            if (isDeleteMode) {
                holder.cbDelete.visibility = View.VISIBLE
                holder.ivEditArrow.visibility = View.GONE
            } else {
                holder.cbDelete.visibility = View.GONE
                holder.ivEditArrow.visibility = View.VISIBLE
            }
            if (type == 2) {
                val partTimeAvailableData = partTimeAvailableDatalist[position]
                holder.cbDelete.isChecked = partTimeAvailableData.isChecked
                holder.appIconGroup.setData(partTimeAvailableData.application_data)
                // The row shows only the first rule. The extra label counts the other rules; for
                // example, 3 rules put "2" into rule_count_text.
                if (partTimeAvailableData.rule_list.size > 1) {
                    holder.tvRuleCount.visibility = View.VISIBLE
                    holder.tvRuleCount.text =
                            String.format(context.getString(R.string.rule_count_text), (partTimeAvailableData.rule_list.size - 1).toString())
                } else {
                    holder.tvRuleCount.visibility = View.GONE
                }
                // Labels the row with the access wording for type 2; the type-3 branch uses the
                // block wording.
                holder.tvTimeType.setText(R.string.item_time_type_access)
                // Reads rule_list[0], so each bean is expected to have at least one rule whenever
                // it is bound.
                holder.tvStartTime.text = partTimeAvailableData.rule_list[0].start_period
                holder.tvEndTime.text = partTimeAvailableData.rule_list[0].end_period
                // The week view is turned to display-only here; setSelected then marks the days of
                // the first rule.
                holder.tvWeek.setDisable()
                holder.tvWeek.setSelected(partTimeAvailableData.rule_list[0].week)

                holder.cbDelete.setOnCheckedChangeListener { button, isChecked ->
                    if (button.isPressed) {
                        partTimeAvailableData.isChecked = isChecked
                        selectCountCallback?.invoke(getCheckedCount())
                    }

                }
                holder.itemView.setOnClickListener {
                    holder as ItemAppGroupViewHolder
                    if (isDeleteMode) {
                        holder.cbDelete.isChecked = !holder.cbDelete.isChecked
                        partTimeAvailableData.isChecked = holder.cbDelete.isChecked
                        selectCountCallback?.invoke(getCheckedCount())
                    } else {
                        mOnItemClick?.click(partTimeAvailableData)
                    }
                }
            }
            // Repeats the type-2 binding for the part-time unavailable list, with the block label
            // and its own click overload.
            if (type == 3) {
                val partTimeUnavailableData = partTimeUnavailableDatalist[position]
                holder.cbDelete.isChecked = partTimeUnavailableData.isChecked
                holder.appIconGroup.setData(partTimeUnavailableData.application_data)
                if (partTimeUnavailableData.rule_list.size > 1) {
                    holder.tvRuleCount.visibility = View.VISIBLE
                    holder.tvRuleCount.text =
                            String.format(context.getString(R.string.rule_count_text), (partTimeUnavailableData.rule_list.size - 1).toString())
                } else {
                    holder.tvRuleCount.visibility = View.GONE
                }
                holder.tvTimeType.setText(R.string.item_time_type_block)
                holder.tvStartTime.text = partTimeUnavailableData.rule_list[0].start_period
                holder.tvEndTime.text = partTimeUnavailableData.rule_list[0].end_period
                holder.tvWeek.setDisable()
                holder.tvWeek.setSelected(partTimeUnavailableData.rule_list[0].week)

                holder.cbDelete.setOnCheckedChangeListener { button, isChecked ->
                    if (button.isPressed) {
                        partTimeUnavailableData.isChecked = isChecked
                        selectCountCallback?.invoke(getCheckedCount())
                    }
                }
                holder.itemView.setOnClickListener {
                    holder as ItemAppGroupViewHolder
                    if (isDeleteMode) {
                        holder.cbDelete.isChecked = !holder.cbDelete.isChecked
                        partTimeUnavailableData.isChecked = holder.cbDelete.isChecked
                        selectCountCallback?.invoke(getCheckedCount())
                    } else {
                        mOnItemClick?.click(partTimeUnavailableData)
                    }

                }
            }

        }
    }

    /**
     * Leaving delete mode clears the checks in the current category only and reports 0. Entering
     * delete mode keeps any existing checks. In both cases every row is rebound so the checkbox
     * and arrow visibility change.
     */
    fun setDelete(isDelete: Boolean) {
        isDeleteMode = isDelete
        if (!isDelete) {
            when (type) {
                1 -> {
                    for (data in alwaysUnavailableDatalist) {
                        data.isChecked = false
                    }
                }
                2 -> {
                    for (data in partTimeAvailableDatalist) {
                        data.isChecked = false
                    }
                }
                3 -> {
                    for (data in partTimeUnavailableDatalist) {
                        data.isChecked = false
                    }
                }

            }
            selectCountCallback?.invoke(0)
        }
        notifyDataSetChanged()
    }

    /**
     * Sets or clears every bean of the current category, whatever its itemType.
     */
    fun selectAll(isALLChecked: Boolean) {
        when (type) {
            1 -> {
                for (data in alwaysUnavailableDatalist) {
                    data.isChecked = isALLChecked
                }
            }
            2 -> {
                for (data in partTimeAvailableDatalist) {
                    data.isChecked = isALLChecked
                }
            }
            3 -> {
                for (data in partTimeUnavailableDatalist) {
                    data.isChecked = isALLChecked
                }
            }

        }
        // After checking all, getCheckedCount equals the size of the current list; after clearing,
        // the count is known to be 0 and is reported without counting.
        selectCountCallback?.invoke(if (isALLChecked) getCheckedCount() else 0)
        notifyDataSetChanged()
    }

    fun setSelectCountCallback(callback: ((Int) -> Unit)) {
        selectCountCallback = callback
    }

    /**
     * Counts checked beans in the current category regardless of itemType. It returns 0 for an
     * empty list, and for any `type` outside 1 to 3.
     */
    fun getCheckedCount(): Int {
        var count = 0
        when (type) {
            1 -> {
                for (data in alwaysUnavailableDatalist) {
                    if (data.isChecked) {
                        count++
                    }
                }
            }
            2 -> {
                for (data in partTimeAvailableDatalist) {
                    if (data.isChecked) {
                        count++
                    }
                }
            }
            3 -> {
                for (data in partTimeUnavailableDatalist) {
                    if (data.isChecked) {
                        count++
                    }
                }
            }

        }
        return count
    }

    /**
     * Removes the checked items of the current type; calls [emptyCallback] if the list becomes empty.
     */
    fun removeCheckedItem(emptyCallback: (() -> Unit)? = null) {
        // Only beans with itemType 0 that are checked are removed, through the iterator so the
        // list is not changed under a for-each loop.
        when (type) {
            1 -> {
                val iterator = alwaysUnavailableDatalist.iterator()
                while (iterator.hasNext()) {
                    val itemData = iterator.next()
                    if (itemData.itemType == 0 && itemData.isChecked) {
                        iterator.remove()
                    }
                }
                // The callback fires whenever the list ends up empty, including when it was
                // already empty before the call.
                if (alwaysUnavailableDatalist.isEmpty()) {
                    emptyCallback?.invoke()
                }

            }
            2 -> {
                val iterator = partTimeAvailableDatalist.iterator()
                while (iterator.hasNext()) {
                    val itemData = iterator.next()
                    if (itemData.itemType == 0 && itemData.isChecked) {
                        iterator.remove()
                    }
                }
                if (partTimeAvailableDatalist.isEmpty()) {
                    emptyCallback?.invoke()
                }
            }
            3 -> {
                val iterator = partTimeUnavailableDatalist.iterator()
                while (iterator.hasNext()) {
                    val itemData = iterator.next()
                    if (itemData.itemType == 0 && itemData.isChecked) {
                        iterator.remove()
                    }
                }
                if (partTimeUnavailableDatalist.isEmpty()) {
                    emptyCallback?.invoke()
                }
            }

        }
        // Rebinds every row whether or not anything was removed.
        notifyDataSetChanged()
    }

    /**
     * Collects app_restriction_id of checked beans with itemType 0, in list order. For example,
     * checked ids 5 and 9 build "5,9," and then the trailing comma is dropped to give "5,9". It
     * returns an empty string when nothing matches.
     */
    fun getCheckedIds(): String {
        // comma-separated ids of the checked items
        val id_list = StringBuilder()
        when (type) {
            1 -> {
                for (data in alwaysUnavailableDatalist) {
                    if (data.itemType == 0 && data.isChecked) {
                        id_list.append(data.app_restriction_id).append(",")
                    }
                }
                if (id_list.isNotEmpty()) {
                    id_list.delete(id_list.length - 1, id_list.length)
                }
            }

            2 -> {
                for (data in partTimeAvailableDatalist) {
                    if (data.itemType == 0 && data.isChecked) {
                        id_list.append(data.app_restriction_id).append(",")
                    }
                }
                if (id_list.isNotEmpty()) {
                    id_list.delete(id_list.length - 1, id_list.length)
                }
            }
            3 -> {
                for (data in partTimeUnavailableDatalist) {
                    if (data.itemType == 0 && data.isChecked) {
                        id_list.append(data.app_restriction_id).append(",")
                    }
                }
                if (id_list.isNotEmpty()) {
                    id_list.delete(id_list.length - 1, id_list.length)
                }
            }
        }
        return id_list.toString()
    }

    /**
     * Always reads the type-1 list, whatever the current `type`, and keeps only checked beans with
     * itemType 0. It returns a new list holding the same bean objects.
     */
    fun getCheckedBlockItem(): ArrayList<AlwaysUnavailableDataBean> {
        val arrayList = arrayListOf<AlwaysUnavailableDataBean>()
        for (data in alwaysUnavailableDatalist) {
            if (data.itemType == 0 && data.isChecked) {
                arrayList.add(data)
            }
        }
        return arrayList
    }

    /**
     * Holds the views of a type-1 row; ivEditArrow is the binding's ivEdit view.
     */
    inner class ItemSingleAppViewHolder(view: ItemApplimitSingleAppBinding) :
            RecyclerView.ViewHolder(view.root) {
        val ivAppIcon = view.ivAppIcon

        val tvAppName = view.tvAppName

        val cbDelete = view.cbDelete
        val ivNotVip = view.ivNotVip
        val ivEditArrow = view.ivEdit
    }

    //这里除了同步access的item外 同样也做为同步block的item

    inner class ItemAppGroupViewHolder(view: ItemApplimitGroupAppBinding) :
            RecyclerView.ViewHolder(view.root) {
        /**
         * Group row views for types 2 and 3: the icon group, the time-type label, the first rule's
         * period and week, the extra-rule count, and the delete and VIP controls.
         */
        val appIconGroup = view.agvAppIcon
        val tvTimeType = view.tvType
        val tvStartTime = view.tvStartTime
        val tvEndTime = view.tvEndTime
        val tvWeek = view.wvWeek
        val cbDelete = view.cbDelete
        val tvRuleCount = view.tvRuleCount
        val ivNotVip = view.ivNotVip
        val ivEditArrow = view.ivEdit

    }

    /**
     * Footer row. It is created from ViewEmptyFootviewBinding and never bound.
     */
    inner class ItemFootViewHolder(view: ViewEmptyFootviewBinding) :
            RecyclerView.ViewHolder(view.root)

    /**
     * Each row calls the overload that matches its bean type, so a listener has to handle all
     * three categories.
     */
    interface onItemClick {
        fun click(data: AlwaysUnavailableDataBean)

        fun click(data: ParttimeAvailableDataBean)

        fun click(data: ParttimeUnavailableDataBean)
    }

}
