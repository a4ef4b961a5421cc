/*
 * Shows a grouped, checkable list of apps in a RecyclerView. setDataList flattens each non-empty
 * group into one title row followed by its app rows, all kept in mDataList, where itemType 0 marks
 * an app and any other value a title. Check state lives on the items themselves: tapping an app
 * recomputes its group title through checkIsNeedSelectAll, and tapping a title pushes its state to
 * the apps below it through checkedGroupAll. After each change the checked count and an
 * all-selected flag are published through two MutableLiveData, set via value, so these calls must
 * run on the main thread.
 */
package com.ellerix.kidsguard.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.ellerix.kidsguard.home.data.AppBean
import com.ellerix.kidsguard.home.data.AppListBean
import com.ellerix.kidsguard.home.data.TypedItem
import com.ellerix.kidsguard.home.databinding.ItemInstalledAppBinding
import com.ellerix.kidsguard.home.databinding.ItemInstalledAppTitleBinding
import com.ellerix.kidsguard.util.GlideUtil

class AppLimitsSelectAppAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions in this list are adapter positions; group bounds are found by scanning for rows
     * whose itemType is not 0.
     */
    var mDataList: MutableList<TypedItem> = mutableListOf()
    var isSelectAll = MutableLiveData<Boolean>()

    /**
     * Set by getSelectCount and setSelectAllApp; the count includes checked title rows, not only
     * apps.
     */
    var selectedSize = MutableLiveData<Int>()

    fun setDataList(dataList: List<AppListBean.ListBean>){
        mDataList.clear()
        for (datum in dataList){
            if (!datum.app_list.isNullOrEmpty()){
                // A group of 3 apps adds 4 rows, the title first; groups with a null or empty
                // app_list add nothing.
                mDataList.add(TitleInfo(datum.app_list.size,datum.type_name))
                mDataList.addAll(datum.app_list)
            }
        }

        // Title check states are derived from the incoming apps' isChecked flags before the full
        // refresh.
        checkGroupSelect()

        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return mDataList[position].itemType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType 0 inflates an app row; every other value inflates a title row.
        val view =  if (viewType==0){
            val binding = ItemInstalledAppBinding.inflate(LayoutInflater.from(context), parent, false)
            ItemViewHolder(binding)
        }else{
            val binding = ItemInstalledAppTitleBinding.inflate(LayoutInflater.from(context), parent, false)
            TitleViewHolder(binding)
        }
        return view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder){
            val appBean = mDataList[position] as AppBean
            GlideUtil.DisplayImagesLoad(context, appBean.icon,appBean.package_name,holder.ivAppIcon)
            holder.tvAppName.text = appBean.app_name
            holder.cbSelect.isChecked = appBean.isChecked
            // A row click toggles the checkbox itself, while the checkbox listener below reads the
            // state the checkbox has already toggled to.
            holder.itemView.setOnClickListener {
                holder.cbSelect.isChecked = !holder.cbSelect.isChecked

                appBean.isChecked = holder.cbSelect.isChecked

                checkIsNeedSelectAll(position)
                getSelectCount()
            }
            holder.cbSelect.setOnClickListener {
                appBean.isChecked = holder.cbSelect.isChecked
                checkIsNeedSelectAll(position)
                getSelectCount()
            }
        }else if (holder is TitleViewHolder){
            val titleInfo = mDataList[position] as TitleInfo
            holder.tvAppGroupName.text = titleInfo.name
            holder.cbSelect.isChecked = titleInfo.isChecked
            holder.itemView.setOnClickListener {
                holder.cbSelect.isChecked = !holder.cbSelect.isChecked

                titleInfo.isChecked = holder.cbSelect.isChecked
                // The title's new state is copied to every app up to the next title or the list
                // end.
                checkedGroupAll(position, titleInfo.isChecked)
                getSelectCount()
            }
            holder.cbSelect.setOnClickListener {
                titleInfo.isChecked = holder.cbSelect.isChecked
                checkedGroupAll(position, titleInfo.isChecked)
                getSelectCount()
            }
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    //检查是否需要全选
    private fun checkIsNeedSelectAll(position: Int) {
        // Scans up to the group title, then down to the next title; the title is checked only if
        // every app between is. Example: title 0, apps 1..3, tap 2 with 1 checked and 3 unchecked:
        // the upward pass reaches 0, the downward pass finds 3 unchecked, so title 0 becomes
        // unchecked.
        var isAllCheck = true
        var arrowPosition = -1
        var step = 0;
        while (position - step >= 0) {
            val appBean = mDataList[position - step]
            if (appBean.itemType != 0) {
                arrowPosition = position - step
                break
            }
            if (!appBean.isChecked) {
                isAllCheck = false
            }
            step++
        }

        // The downward pass runs only when the upward pass found no unchecked app.
        if (isAllCheck) {
            step = 0
            while (position + step <= mDataList.size - 1) {
                val appBean = mDataList[position + step]
                if (appBean.itemType != 0) {
                    break
                }
                if (!appBean.isChecked) {
                    isAllCheck = false
                    break
                }

                step++
            }
        }

        // -1 means no title exists above position, so no title is changed.
        if (arrowPosition != -1) {
            mDataList[arrowPosition].isChecked = isAllCheck
            notifyItemChanged(arrowPosition)
        }
    }

    //获取已选择数量
    private fun getSelectCount() {
        // Counts title rows too, so isSelectAll is true only when every title and app is checked.
        var size = 0
        for (item in mDataList) {
            if (item.isChecked) {
                size++
            }
        }
        selectedSize.value = size
        isSelectAll.value = size == mDataList.size
    }

    inner class TitleViewHolder(binding: ItemInstalledAppTitleBinding):RecyclerView.ViewHolder(binding.root){
        val cbSelect = binding.cbbInstalledApp
        val tvAppGroupName = binding.tvInstalledAppGroupName
    }

    inner class ItemViewHolder(binding: ItemInstalledAppBinding):RecyclerView.ViewHolder(binding.root){
        val cbSelect = binding.cbbInstalledApp
        val ivAppIcon = binding.ivInstalledApp
        val tvAppName = binding.tvInstalledAppName
        val vLine = binding.vLine
    }

    /*
     * 将分组 itemPosition 下的应用全部设为 check 状态，并刷新这些条目
     */
    private fun checkedGroupAll(itemPosition: Int, check: Boolean) {

        //最后一个了，还有什么可以选择的
        if (itemPosition == mDataList.size - 1) return
        // Ends as the next title's index, or the last index when the group runs to the list end.
        var arrowPosition = -1
        var step = 1
        //后面的选择
        while (itemPosition + step <= mDataList.size - 1) {
            val appBean = mDataList[itemPosition + step]
            if (appBean.itemType != 0) {
                arrowPosition = itemPosition + step
                break
            }
            appBean.isChecked = check
            if (itemPosition + step == mDataList.size - 1) {
                arrowPosition = itemPosition + step
            }
            step++
        }

        //刷新分组之后到下一个分组或列表末尾的条目
        if (arrowPosition != -1 && itemPosition != arrowPosition) {
            // Title 4 with next title 8 refreshes rows 5 through 8; a group ending at last index 7
            // refreshes rows 5 through 7.
            notifyItemRangeChanged(itemPosition + 1, arrowPosition - itemPosition)
        }
    }

    //分组下的应用全部选中时才选中分组，然后更新已选择数量
    fun checkGroupSelect(){
        // Each title starts checked and is cleared by any unchecked app in its group; apps before
        // the first title are ignored.
        var currentTitle:TypedItem? = null
        for (item in mDataList){
            if (item.itemType == 1){
                currentTitle = item
                item.isChecked = true
            }else if (item.itemType == 0 && !item.isChecked && currentTitle != null){
                currentTitle.isChecked = false
            }
        }
        getSelectCount()
    }

    /**
     * Titles are set too, so the published count equals mDataList.size when checking.
     */
    fun setSelectAllApp(isChecked:Boolean){
        for (item in mDataList){
            item.isChecked = isChecked
        }
        if (isChecked){
            selectedSize.value = mDataList.size
            isSelectAll.value = true
        }else{
            selectedSize.value = 0
            isSelectAll.value = false
        }
        notifyDataSetChanged()
    }

    /**
     * Returns a new list of the checked app rows in list order; titles are skipped by itemType.
     */
    fun getSelected(): java.util.ArrayList<AppBean> {
        val selectedAppList = java.util.ArrayList<AppBean>()
        val iterator = mDataList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.isChecked && next.itemType == 0) {
                selectedAppList.add(next as AppBean)
            }
        }
        return selectedAppList
    }
}
