/*
 * Runs the password-reset screen: it checks the typed email locally, sends it to the
 * forgot-password endpoint and reacts to the server's result code. The send button checks the
 * email format first and only calls onSendEmail when it passes. onSendEmail runs the request on
 * mMainScope, which is cancelled in onDestroy. Both error tips are hidden again as soon as the
 * text changes.
 */
package com.ellerix.kidsguard.login.activity

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.successUnCheckNull
import com.ellerix.kidsguard.data.views.LoginClickableSpan
import com.ellerix.kidsguard.login.R
import com.ellerix.kidsguard.login.data.LoginApi
import com.ellerix.kidsguard.login.databinding.ActivityForgotPwdBinding
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ForgotPwdActivity : BaseMVVMActivity() {

    /**
     * Set in setRootLayout, which has to run before initView, because every listener below reads
     * this binding.
     */
    lateinit var mBinding: ActivityForgotPwdBinding
    /**
     * MainScope dispatches on the main thread, so the response callbacks can touch views directly.
     */
    private val mMainScope: CoroutineScope by lazy { MainScope() }


    override fun setRootLayout(): View {
        mBinding = ActivityForgotPwdBinding.inflate(layoutInflater)

        return mBinding.root
    }

    override fun initView() {
        supportActionBar?.hide()
        setTranslucentStatus(this)

        mBinding.btnBack.setOnClickListener { finish() }
        mBinding.btnSend.setOnClickListener {
            // A null text becomes empty, and isEmailFormat rejects empty input, so nothing is
            // sent.
            val email: CharSequence = mBinding.edLoginEmail.text ?: ""
            Log.d("gong", "开始校验邮箱!!!")
            if (isEmailFormat(email)) {
                Log.d("gong", "结束校验邮箱!!!")
                onSendEmail(email.toString())
            } else {
                Log.d("gong", "结束校验邮箱!!!")
                // A bad format only shows the tip and makes no request.
                mBinding.tvLoginEmailTip.visibility = View.VISIBLE
            }

        }
        // LinkMovementMethod is needed so that taps reach the clickable span built by
        // setCheckDescriptionText.
        mBinding.tvTipNotEmail.text = setCheckDescriptionText()
        mBinding.tvTipNotEmail.movementMethod = LinkMovementMethod.getInstance()

        mBinding.edLoginEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Any edit hides both the format tip and the not-registered tip, so an old error does
            // not stay next to new input.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.tvLoginEmailTip.visibility = View.GONE
                mBinding.tvTipNotEmail.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        mBinding.edLoginEmail.setOnFocusChangeListener { view, b ->
            mBinding.ivLoginEmail.setImageResource(if (b) R.drawable.ic_login_icon_mailbox_focus else R.drawable.ic_login_mailbox )
        }



    }

    private fun setCheckDescriptionText(): SpannableString {
        val signUp = getString(R.string.tip_sign_up_now)
        val text = getString(R.string.tip_forgot_pwd_not_email)
        val fullText = String.format(text, signUp)
        val spannableStr = SpannableString(fullText)

        // Finds the first place the sign-up text appears in the formatted sentence. range.last is
        // inclusive, so 1 is added to get setSpan's exclusive end; a match at 12..24 gives a span
        // from 12 to 25. If there is no match, fixed offsets are used instead.
        val userRange = Regex(signUp).find(fullText)?.range
        val userStart = userRange?.first ?: 17
        val userEnd = (userRange?.last ?: 30) + 1
        spannableStr.setSpan(
            object : LoginClickableSpan(
                this@ForgotPwdActivity
            ) {
                // Opens the login page in sign-up mode (isSignIn false) and closes this screen.
                override fun onClick(widget: View) {
                    ARouter.getInstance().build("/login/loginPage")
                        .withBoolean("isSignIn", false)
                        .navigation()
                    finish()
                }
            },
            userStart,
            userEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStr
    }

    private fun isEmailFormat(email: CharSequence): Boolean {
        if (TextUtils.isEmpty(email)) {
            return false
        }
        //这是一个比较完整的邮箱验证的正则表达式
        val reg1 = "^[\\da-zA-Z][\\w.+-]*@[\\da-zA-Z][\\da-zA-Z-]*(\\.[\\da-zA-Z][\\da-zA-Z-]*){1,9}\$"
        // matches needs the whole string to fit. The pattern needs a letter or digit first, then
        // word characters, dots, plus signs or hyphens, then one @ and a domain label. After that
        // come one to nine dot-separated labels, each starting with a letter or digit, so a domain
        // with no dot fails.
        return email.toString().matches(reg1.toRegex())
    }


    private fun onSendEmail(email: String) {
        mMainScope.launch {
            // The loading indicator stays up until hideLoading, which runs after either the
            // success branch or the error branch has been handled.
            showLoading()
            val api = Api.with(LoginApi::class.java)
            val response: Response<String?> = api.forgotPassword(email)
            response.successUnCheckNull {
                toast(R.string.login_submit_forgot_pwd)
                finish()
            }.error { code, msg ->
                when (code) {
                    // email is not registered
                    203 -> {
                        mBinding.tvTipNotEmail.visibility = View.VISIBLE
                    }
                    204 -> {
                        toast(R.string.login_third_incorrect)
                    }
                    else -> {
                        // Any other code shows the message returned by the server.
                        toast(msg)
                    }
                }
            }
            hideLoading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a request that is still running, so its callbacks do not touch views after the
        // screen is destroyed.
        mMainScope.cancel()
    }

    override fun initViewModel(): ViewModel? {
        return null
    }
}
