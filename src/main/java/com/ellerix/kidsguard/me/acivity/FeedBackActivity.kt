/*
 * Collects a feedback message and a reply email and submits them through MeApi, closing the screen
 * on success. Two text watchers keep the submit button's enabled state in step with the fields.
 * The email field is prefilled from the signed-in user. On submit, the length and the email are
 * checked again before the network call runs in lifecycleScope.
 */
package com.ellerix.kidsguard.me.acivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.me.R
import com.ellerix.kidsguard.me.data.MeApi
import com.ellerix.kidsguard.me.databinding.ActivityFeedbackBinding
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch

@Route(path = RoutePath.Module_Me.FEEDBACK_PAGE)
class FeedBackActivity : BaseMVVMActivity(), View.OnClickListener {
    /**
     * Assigned in setRootLayout; because the field is lateinit, any use before that call throws.
     */
    lateinit var mBinding: ActivityFeedbackBinding

    override fun setRootLayout(): View {
        mBinding = ActivityFeedbackBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun initView() {
        mBinding.llTitle.igBack.setOnClickListener(this)
        mBinding.llTitle.tvTitle.text = getString(R.string.feedback_title)
        mBinding.btnSubmit.setOnClickListener(this)
        mBinding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Here both s and etMessage.text are the message, so the button follows only
                // whether the message is blank.
                mBinding.btnSubmit.isEnabled =
                    !(s.isNullOrBlank() || mBinding.etMessage.text.isBlank())
            }

        })
        mBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Here s is the email, so the button is enabled only when the email and the
                // message are both non-blank.
                mBinding.btnSubmit.isEnabled =
                    !(s.isNullOrBlank() || mBinding.etMessage.text.isBlank())
            }

        })
        // Sets the starting state before any typing, so an empty message leaves the button
        // disabled.
        mBinding.etMessage.editableText?.let {
            mBinding.btnSubmit.isEnabled =
                !(it.isBlank() || mBinding.etMessage.text.isBlank())
        }


        // Prefilling triggers the email watcher above, which recomputes the button state; a null
        // email becomes an empty string.
        mBinding.etEmail.setText(UserManager.getInstance().userInfo.email?:"")

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ig_Back -> {
                finish()
            }
            R.id.btn_submit -> {
                sendFeedBack()
            }
        }
    }

    /**
     * feedback
     */
    private fun sendFeedBack() {
        lifecycleScope.launch {
            val message = mBinding.etMessage.editableText.toString()
            // The button enforces no limit, so a 501-character message is rejected here with a
            // toast and never sent.
            if (message.length > 500) {
                toast(R.string.feedback_submit_max_length)
                return@launch
            }
            val email = mBinding.etEmail.editableText.toString()
            // This check is needed because the message watcher can enable the button while the
            // email is blank.
            if (email.isBlank()) {
                toast(R.string.feedback_submit_email_empty)
                return@launch
            }
            showLoading()
            // On error the loading overlay is hidden and the returned message is shown, and the
            // screen stays open so the user can submit again.
            Api.with(MeApi::class.java).sendFeedBack(email, message).success {
                toast(R.string.feedback_submit_success)
                hideLoading()
                finish()
            }.error { _, msg ->
                hideLoading()
                toast(msg)
            }
        }
    }
}
