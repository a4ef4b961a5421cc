/*
 * Edits the address used for notifications. The field is prefilled from UserManager's cached user
 * info. The save button checks the text against an email pattern, then either sends it to the
 * server or shows an invalid-email toast. A successful request updates the cached address and
 * closes the screen, while a failed one shows the server's message.
 */
package com.ellerix.kidsguard.me.acivity

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.me.R
import com.ellerix.kidsguard.me.data.MeApi
import com.ellerix.kidsguard.me.databinding.ActivityUpdateNotificationEmailBinding
import com.ellerix.kidsguard.net.Api
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class UpdateNotificationEmailActivity : BaseMVVMActivity() {
    lateinit var mBinding : ActivityUpdateNotificationEmailBinding

    override fun setRootLayout(): View {
        mBinding = ActivityUpdateNotificationEmailBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): Nothing? = null

    override fun initView() {
        mBinding.llTopLayout.tvTitle.setText(R.string.account_notification_email)
        mBinding.llTopLayout.tvContentBackLeft.setText(R.string.update_nick_name_cancel)
        mBinding.llTopLayout.tvContentBackRight.setText(R.string.update_nick_name_save)
        mBinding.llTopLayout.tvContentBackLeft.setOnClickListener {
            finish()
        }
        mBinding.llTopLayout.tvContentBackRight.setOnClickListener {
            val email = mBinding.etNotificationEmail.text.toString()
            if (isEmailFormat(email)) {
                updateEmail(email)
            } else {
                toast(R.string.login_email_valid)
            }
        }
        mBinding.etNotificationEmail.setText(UserManager.getInstance().getUserInfo().notificationEmail)
    }

    fun updateEmail(email: String) {
        lifecycleScope.launch {
            showLoading()
            Api.with(MeApi::class.java)
                .updateUserNotificationEmail(email).success {
                    UserManager.getInstance().updateNotificationEmail(email)
                    toast(R.string.save_success)
                    finish()
                }.error { code, message ->
                    toast(message)
                }
            // Reached after either outcome, so the loading view does not stay up once the request
            // ends.
            hideLoading()
        }
    }

    private fun isEmailFormat(email: CharSequence): Boolean {
        if (TextUtils.isEmpty(email)) {
            return false
        } else {
            var tem =
                Pattern.compile("^[\\da-zA-Z][\\w.+-]*@[\\da-zA-Z][\\da-zA-Z-]*(\\.[\\da-zA-Z][\\da-zA-Z-]*){1,9}$")
            val matcher = tem.matcher(email)
            return matcher.matches()
        }
    }
}
