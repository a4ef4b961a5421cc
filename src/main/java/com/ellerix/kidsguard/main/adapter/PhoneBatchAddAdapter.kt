/*
 * Lists family phone entries with a checkbox each for batch selection, keeping the choice in each
 * bean's isSelect field. The checkbox and a tap on the row both change that field and then call
 * mOnSelectFunction so the owner can react. Entries whose isEnable is false cannot be changed.
 */
package com.ellerix.kidsguard.main.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ellerix.kidsguard.base.BaseAdapter
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.bean.FamilyPhoneBean

class PhoneBatchAddAdapter : BaseAdapter<FamilyPhoneBean>(R.layout.item_phone_batch) {


    var mOnSelectFunction: (() -> Unit)? = null


    override fun convert(helper: BaseViewHolder, item: FamilyPhoneBean) {
        val checkBox = helper.getView<AppCompatCheckBox>(R.id.checkbox)
        // The old listener is removed before isChecked is set. Otherwise, restoring a recycled row
        // would fire the previous item's listener and overwrite that item's selection.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.isSelect
        checkBox.isEnabled = item.isEnable
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!item.isEnable){
                return@setOnCheckedChangeListener
            }
            mData[helper.adapterPosition].isSelect = checkBox.isChecked

            if (null != mOnSelectFunction) {
                mOnSelectFunction?.let { it() }
            }
        }
        helper.getView<TextView>(R.id.tv_name).text = item.name
        helper.getView<TextView>(R.id.tv_phone).text = item.number
        helper.getView<View>(R.id.lay_item).setOnClickListener {
            if (!item.isEnable){
                return@setOnClickListener
            }
            mData[helper.adapterPosition].isSelect = !item.isSelect
            helper.getView<AppCompatCheckBox>(R.id.checkbox).isChecked = item.isSelect
            if (null != mOnSelectFunction) {
                mOnSelectFunction?.let { it() }
            }
        }
    }

    /**
     * Only entries that are both selected and enabled are returned, so a selected but disabled
     * entry is left out.
     */
    fun getSelectItem(): MutableList<FamilyPhoneBean>? {
        return data?.filter { it.isSelect && it.isEnable }?.toMutableList()
    }

    fun isDisabled() = data.all { !it.isEnable }

    /**
     * Disabled entries count too, and setAllSelect never changes them, so one unselected disabled
     * entry keeps this false. On an empty list, this and isDisabled both return true.
     */
    fun isAllSelect() = data.all { it.isSelect }

    fun setAllSelect(checked: Boolean) {
        mData?.forEach {
            // Disabled entries keep whatever selection they had.
            if (it.isEnable){
                it.isSelect = checked
            }
        }
        notifyDataSetChanged()
    }


}
