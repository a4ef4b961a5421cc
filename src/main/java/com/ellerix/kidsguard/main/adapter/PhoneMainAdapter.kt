/*
 * Shows family phone entries as name and number rows and, in delete mode, lets the user tick rows.
 * Each bean's isSelect flag holds the selection, so it survives row recycling. convert, the row
 * click, setAllSelect and selectItem all read or write that flag, and each change is reported
 * through mOnSelectFunction.
 */
package com.ellerix.kidsguard.main.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.ellerix.kidsguard.base.BaseAdapter
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.bean.FamilyPhoneBean

class PhoneMainAdapter : BaseAdapter<FamilyPhoneBean>(R.layout.item_phone_batch) {
    /**
     * Only the value 1 gives both texts the text_default colour; any other value, including the
     * default 0, uses edit_hint.
     */
    var status = 0
    /**
     * Receives the bean after a checkbox change or a row click has updated its flag.
     */
    var mOnSelectFunction: ((item: FamilyPhoneBean) -> Unit)? = null
    var isDeleteModel = false
        private set

    fun getIsDeleteModel() = isDeleteModel

    /**
     * Every switch clears all flags, so old picks never carry across modes; setAllSelect also
     * redraws the rows so the checkboxes show or hide.
     */
    fun setModel(deleteModel: Boolean) {
        isDeleteModel = deleteModel
        setAllSelect(false)
    }


    override fun convert(helper: BaseViewHolder, item: FamilyPhoneBean) {
        helper.getView<TextView>(R.id.tv_name).text = item.name
        helper.getView<TextView>(R.id.tv_phone).text = item.number
        if (status == 1) {
            helper.getView<TextView>(R.id.tv_name)
                .setTextColor(ContextCompat.getColor(mContext, R.color.text_default))
            helper.getView<TextView>(R.id.tv_phone)
                .setTextColor(ContextCompat.getColor(mContext, R.color.text_default))
        } else {
            helper.getView<TextView>(R.id.tv_name)
                .setTextColor(ContextCompat.getColor(mContext, R.color.edit_hint))
            helper.getView<TextView>(R.id.tv_phone)
                .setTextColor(ContextCompat.getColor(mContext, R.color.edit_hint))
        }

        val checkbox = helper.getView<AppCompatCheckBox>(R.id.checkbox)
        // Removing the listener first stops a recycled checkbox from firing the previous row's
        // listener when isChecked is set below.
        checkbox.setOnCheckedChangeListener(null)
        if (isDeleteModel) {
            checkbox.visibility = View.VISIBLE
            checkbox.isChecked = item.isSelect
            checkbox.setOnCheckedChangeListener{ _, _ ->
                data[helper.adapterPosition].isSelect = checkbox.isChecked
                mOnSelectFunction?.invoke(item)
            }
        } else {
            checkbox.visibility = View.GONE
        }
        helper.getView<ConstraintLayout>(R.id.lay_item).setOnClickListener {
            // The flag is toggled even outside delete mode, where the checkbox is hidden; the
            // checkbox is then set to match it.
            data[helper.adapterPosition].isSelect = !item.isSelect
            helper.getView<AppCompatCheckBox>(R.id.checkbox).isChecked = item.isSelect
            mOnSelectFunction?.invoke(item)
        }
    }

    /**
     * Only beans whose isSelect is true.
     */
    val selectItem: List<FamilyPhoneBean>
        get() = data.filter {
            it.isSelect
        }

    fun setAllSelect(isSelect: Boolean) {
        // A null or empty list loops zero times, yet the rows are still redrawn.
        for (index in 0 until (mData?.size ?: 0)) {
            mData!![index].isSelect = isSelect
        }
        notifyDataSetChanged()
    }
}
