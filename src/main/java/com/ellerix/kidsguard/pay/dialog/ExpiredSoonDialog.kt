/*
 * Shows a centered, fixed-width dialog warning that the paid period ends soon, at most once per
 * day for each user email. Callers fill the title and button texts through chained setters, then
 * call show, which checks and updates the last-shown value kept by AppConfigManager before
 * displaying. Tapping the card opens BuyProductActivity and closes the dialog, while the close
 * icon only closes it.
 */
package com.ellerix.kidsguard.pay.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.pay.R
import com.ellerix.kidsguard.pay.activity.BuyProductActivity
import com.ellerix.kidsguard.pay.databinding.DialogExpiredSoonBinding
import com.ellerix.kidsguard.util.TimeUtils

class ExpiredSoonDialog(context: Context) : Dialog(context, R.style.dialogstyle) {
    /**
     * Inflated at construction, so the chained setters can fill the views before show triggers
     * onCreate.
     */
    private val mBinding = DialogExpiredSoonBinding.inflate(layoutInflater)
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
            // getDimension gives pixels as a float, and toInt truncates it, while the height wraps
            // the content.
            attributes.width =
                context.resources.getDimension(R.dimen.dp_300).toInt()
        }

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.cdBg.setOnClickListener {
            context.startActivity(Intent(context, BuyProductActivity::class.java))
            dismiss()
        }
    }

    fun setBuyBtnText(text: String): ExpiredSoonDialog {
        mBinding.tvBuy.text = text
        return this
    }

    fun setDayPriceText(day: String): ExpiredSoonDialog {
        mBinding.tvBuyPrice.text = day
        return this
    }

    fun setExpiredSoonDay(day: Int): ExpiredSoonDialog {
        mBinding.tvTitle.text =
            String.format(
                context.getString(R.string.expired_soon_dialog_title),
                day.toString()
            )
        return this
    }

    override fun show() {
        val userEmail = UserManager.getInstance().userInfo.email ?: ""
        val lastExpiredSoonShowDate =
            AppConfigManager.getInstance().getLastExpiredShowDate(userEmail)
        val nowDate = TimeUtils.showData()
        // A stored value equal to today's means the dialog was already shown today for this email,
        // so show returns without displaying, and an empty stored value means it was never shown.
        if (lastExpiredSoonShowDate.isNotEmpty() && lastExpiredSoonShowDate == nowDate) {
            return
        }
        // Recorded before super.show, so a second show on the same day is skipped even if this one
        // is dismissed at once.
        AppConfigManager.getInstance().setLastExpiredShowDate(userEmail, nowDate)

        super.show()
    }
}
