/*
 * Bottom-anchored, full-width dialog offering two mutually exclusive options: clEn stands for type
 * 2 and clNormal for type 1. Callers mark the current type with setSelectType, and a switch
 * reports the new type through callback before the dialog dismisses itself.
 */
package com.ellerix.kidsguard.main.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.databinding.DialogUnitsBinding

class UnitsDialog(context: Context) : Dialog(context, R.style.dialogstyle) {

    private var mBinding = DialogUnitsBinding.inflate(LayoutInflater.from(context))

    var callback: ((Int) -> Unit)? = null

    init {
        setContentView(mBinding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val window = window
        val wl = window!!.attributes
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wl.gravity = Gravity.BOTTOM
        window.attributes = wl
        mBinding.clEn.setOnClickListener {
            // Acts only when the other option is selected, so tapping the current choice neither
            // invokes callback nor dismisses.
            if (mBinding.clNormal.isSelected) {
                setSelectType(2)
                callback?.invoke(2)
                dismiss()
            }
        }
        mBinding.clNormal.setOnClickListener {
            if (mBinding.clEn.isSelected) {
                setSelectType(1)
                callback?.invoke(1)
                dismiss()
            }
        }
    }

    /**
     * Any value other than 2 selects clNormal, so an unknown type shows as type 1.
     */
    fun setSelectType(type: Int) {
        if (type == 2) {
            mBinding.clEn.isSelected = true
            mBinding.clNormal.isSelected = false
        } else {
            mBinding.clEn.isSelected = false
            mBinding.clNormal.isSelected = true
        }
    }
}
