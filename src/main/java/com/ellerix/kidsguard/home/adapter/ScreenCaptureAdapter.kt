/*
 * Backs a RecyclerView of screenshots grouped by date, holding one flat list in which a title row
 * for each date sits before that date's image rows. Pages arrive through setData and single new
 * captures through installImage; both keep that grouping, merging a page into the last group when
 * the dates match. In multi-select mode, taps toggle image rows and then recompute the owning
 * title's state from its group. Each selection change ends in totalSelectNum, which reports
 * selected and total image counts to the listener. Taps outside select mode hand the listener the
 * image-only list to open.
 */
package com.ellerix.kidsguard.home.adapter

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.util.GlideUtil

/**
 * mRv is kept so single rows can be refreshed through their visible view holders without a rebind.
 */
class ScreenCaptureAdapter(
    private val mRv: RecyclerView,
    private val mAdapterListener: OnScreenCaptureAdapterListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Title rows and image rows share this list, and isTitle tells them apart.
     */
    private val mScreenshotList = arrayListOf<RemoteCapture>()

    private var mSelectAble = false

    /**
     * Marks title rows as well, so title checkboxes follow the bulk change.
     */
    fun onSelectedAll(isSelected: Boolean) {
        mScreenshotList.forEach {
            it.isSelected = isSelected
        }
        notifyDataSetChanged()
        totalSelectNum()
    }

    /**
     * With isClearData the page replaces the list; otherwise it is appended.
     */
    fun setData(isClearData: Boolean, screenshotList: ArrayList<RemoteCapture>) {
        if (isClearData) {
            mScreenshotList.clear()
        }
        var rawData = screenshotList
        if (rawData.isEmpty()) {
            return
        }
        if (mScreenshotList.isEmpty()) {
            mScreenshotList.addAll(screenshotList)
            notifyDataSetChanged()
        } else {
            val adapterLastDateTitle = mScreenshotList.last()
            val newDataFirstDateTitle = screenshotList.first()
            // The group at the end continues into the page, so the incoming first row (its date
            // header) is dropped to avoid a repeated title.
            if (adapterLastDateTitle.date == newDataFirstDateTitle.date) {
                //去除需要合并的头
                rawData.removeAt(0)
                installData(rawData)
            } else {
                installData(rawData)
            }
        }
        totalSelectNum()
    }

    /**
     *插入新截图
     */
    fun installImage(image: RemoteCapture?): Boolean {
        image?.let { newCapture ->
            if (mScreenshotList.isNotEmpty() && mScreenshotList[0].date == newCapture.date) {
                mScreenshotList.add(1, newCapture)
                notifyItemInserted(1)
            } else {
                Log.i("", "插入数据1")
                mScreenshotList.add(0, newCapture)
                Log.i("", "插入数据2")
                mScreenshotList.add(0, RemoteCapture.createTitle(newCapture.timeMillis))
                Log.i("", "插入数据:${mScreenshotList.size}")
                // A size of 2 means the list was empty before this insert.
                if (itemCount == 2) {
                    notifyDataSetChanged()
                } else {
                    notifyItemRangeInserted(0, 2)
                }
                Log.i("", "插入数据4")
            }
            return true
        }
        return false
    }

    /**
     * 往适配器集合添加数据
     */
    private fun installData(list: ArrayList<RemoteCapture>) {
        mScreenshotList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 开启关闭多选
     */
    fun updateSelectAble(selectAble: Boolean) {
        if (mSelectAble != selectAble) {
            mSelectAble = selectAble
            if (!selectAble) {
                clearSelectState()
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Joins selected image ids with commas, e.g. ids 5 and 9 give "5,9"; no selection gives an
     * empty string.
     */
    fun getSelectIds(): String {
        var idsBuilder = StringBuilder()
        mScreenshotList.forEach {
            if (!it.isTitle && it.isSelected) {
                idsBuilder.append(it.id).append(",")
            }
        }
        if (idsBuilder.endsWith(",")) {
            idsBuilder.deleteCharAt(idsBuilder.lastIndex)
        }
        return idsBuilder.toString()
    }

    /**
     * 清除已选择的
     */
    private fun clearSelectState() {
        mScreenshotList.forEach {
            it.isSelected = false
        }
    }

    override fun getItemCount(): Int {
        return mScreenshotList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Title rows get view type 4 and image rows get 1, which onCreateViewHolder maps back to
        // holder classes.
        return if (mScreenshotList.isNullOrEmpty()) 4 else if (mScreenshotList[position].isTitle) 4 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 4) ScreenshotTitleViewHolder(parent) else ScreenshotItemViewHolder(
            parent
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mScreenshotList[position]
        if (holder is ScreenshotItemViewHolder) {
            bindImageViewHolder(holder, position, bean)
        } else if (holder is ScreenshotTitleViewHolder) {
            bindTitleViewHolder(holder, position, bean)
        }
    }

    /**
     *绑定适配器图片数据
     */
    private fun bindImageViewHolder(
        holder: ScreenshotItemViewHolder,
        position: Int,
        bean: RemoteCapture
    ) {
        if (mSelectAble) {
            holder.mSelectIv.visibility = View.VISIBLE
            holder.mSelectIv.isChecked = bean.isSelected
        } else {
            holder.mSelectIv.visibility = View.GONE
        }
        // Selected images are dimmed whether or not select mode is on.
        holder.itemView.alpha = if (bean.isSelected) 0.75f else 1f
        GlideUtil.DisplayImagesLoad(bean.url, holder.mScreenshotIv)
        holder.mTimeTv.text = bean.time
        holder.itemView.setOnClickListener {
            // The position is read at click time because inserts at the top shift rows without
            // rebinding them.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) onImageClick(holder.adapterPosition, bean, holder)
        }
        holder.mSelectIv.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) onImageClick(holder.adapterPosition, bean, holder)
        }
    }


    /**
     * 绑定标题
     */
    private fun bindTitleViewHolder(
        holder: ScreenshotTitleViewHolder,
        position: Int,
        bean: RemoteCapture
    ) {
        holder.mSelectIv.visibility = View.GONE
        holder.mTitleTv.text = bean.date
    }

    /**
     * 点击时间轴全选
     */
    private fun onClickSelectAll(
        position: Int,
        bean: RemoteCapture,
        holder: ScreenshotTitleViewHolder
    ) {
        val changeToState = !bean.isSelected
        val itemCount = itemCount
        if (position < itemCount) {
            var j = position
            var i = position
            do {
                i++
                if (mScreenshotList[j].date != bean.date) {
                    Log.i("", "进来退出循环!!!")
                    break
                }
                mScreenshotList[j].isSelected = changeToState
                updateCheckStateByPosition(j)
                if (i >= itemCount) {
                    break
                }
                j = i
            } while (true)
        }
        totalSelectNum()
    }

    /**
     * 图片点击
     */
    private fun onImageClick(
        position: Int,
        bean: RemoteCapture,
        holder: ScreenshotItemViewHolder
    ) {
        // In select mode a tap toggles this row, then sets the group's title checkbox to true only
        // when every image under it is selected.
        if (mSelectAble) {
            val newSelectState = !bean.isSelected
            bean.isSelected = newSelectState
            holder.mSelectIv.isChecked = newSelectState

            val titlePosition = getTitlePosition(position)
            val isSelectAllByTitle = isSelectAllByTitle(titlePosition)
            updateCheckStateByPosition(position)
            mScreenshotList[titlePosition].isSelected = isSelectAllByTitle
            updateCheckStateByPosition(titlePosition)
            totalSelectNum()
        } else {
            onOpenImage(position, bean)
        }

    }

    /**
     * Scans every non-title row from titlePosition up to the next title or the end of the list.
     * Any unselected row gives false, and an empty range gives true.
     */
    private fun isSelectAllByTitle(titlePosition: Int): Boolean {
        val itemCount = mScreenshotList.size
        if (titlePosition < itemCount) {
            var j = titlePosition
            var i = titlePosition
            do {
                i++
                if (j != titlePosition && mScreenshotList[j].isTitle) {
                    break
                }
                if (!mScreenshotList[j].isTitle && !mScreenshotList[j].isSelected) {
                    return false
                }
                if (i >= itemCount) {
                    break
                }
                j = i
            } while (true)
        }
        return true
    }

    /**
     * Walks back from position to the nearest title row and returns its index, or 0 when no title
     * is found. In [T, a, b, T, c], position 4 gives 3 and position 2 gives 0.
     */
    private fun getTitlePosition(position: Int): Int {
        if (mScreenshotList[position].isTitle) return position
        var temp = 0
        if (position >= 0) {
            var j = position
            var i = position
            while (true) {
                i--
                temp = i + 1
                if (mScreenshotList[j].isTitle) {
                    break
                }
                if (i >= 0) {
                    j = i
                } else {
                    break
                }
            }
        }
        return if (mScreenshotList[temp].isTitle) temp else 0
    }

    /**
     * Title rows are left out of both counts; for [T, a(selected), b] the listener gets (1, 2).
     */
    private fun totalSelectNum() {
        var all = 0
        var selectSize = 0
        mScreenshotList.forEach {
            if (!it.isTitle) {
                all++
                if (it.isSelected) selectSize++
            }
        }
        Log.i("", "当前选中:${all}")
        mAdapterListener?.onSelectedChange(selectSize, all)
    }

    /**
     * 刷新指定索引的UI
     */
    private fun updateCheckStateByPosition(position: Int) {
        // Only rows with a view holder on screen are updated here; other rows pick up the state
        // when next bound.
        val holder = mRv.findViewHolderForAdapterPosition(position)
        if (holder is BaseScreenshotViewHolder) {
            holder.mSelectIv.isChecked = mScreenshotList[position].isSelected
        }
    }


    private fun onOpenImage(position: Int, bean: RemoteCapture) {
        var adapterPosition = 0
        // The index is counted among images only, so titles do not shift it: clicking c in [T, a,
        // b, T, c] gives list [a, b, c] and index 2.
        val imageList = (mScreenshotList.filter { !it.isTitle }.map { it } as ArrayList<RemoteCapture>).also {
            it.forEachIndexed { index, capture ->
                if (capture.url == bean.url) {
                    adapterPosition = index
                }
            }
        }
        mAdapterListener?.onItemClick(imageList, adapterPosition)
    }

}
