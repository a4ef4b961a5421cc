/*
 * Shows a centered, fixed-width offer dialog whose card opens BuyProductActivity, with no daily
 * limit on showing. Callers set the texts and an optional btnClick callback through chained
 * setters before show, and the close icon only dismisses.
 */
package com.ellerix.kidsguard.pay.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.ellerix.kidsguard.pay.R
import com.ellerix.kidsguard.pay.activity.BuyProductActivity
import com.ellerix.kidsguard.pay.databinding.DialogVipBinding

class VipDialog(context: Context) : Dialog(context, R.style.dialogstyle) {
    /**
     * Inflated at construction so the setters work before onCreate runs.
     */
    private val mBinding = DialogVipBinding.inflate(layoutInflater)
    /**
     * Optional hook for the card tap, and null skips it. It runs before BuyProductActivity is
     * started and before the dialog is dismissed.
     */
    var btnClick: (() -> Unit)? = null

    /** The call form of btnClick's setter with a trailing lambda. */
    @JvmName("setBtnClickAction")
    fun setBtnClick(click: () -> Unit) = apply { btnClick = click }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.run {
            setGravity(Gravity.CENTER)
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.width =
                context.resources.getDimension(R.dimen.dp_300).toInt()
        }

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.cdBg.setOnClickListener {
            btnClick?.invoke()
            context.startActivity(Intent(context, BuyProductActivity::class.java))
            dismiss()
        }
    }

    fun setBuyBtnText(text: String): VipDialog {
        mBinding.tvBuy.text = text
        return this
    }

    fun setDayPriceText(day: String): VipDialog {
        mBinding.tvBuyPrice.text = day
        return this
    }
}
