/*
 * Edits the parent's nickname under a length limit and saves it to the server. An InputFilter
 * weighs each character below code 128 as 1 and every other character as 2. It trims typed or
 * pasted text so the kept text plus the insertion stays within 20 units. Saving calls the update
 * API inside lifecycleScope, updates the cached user info in UserManager on success, and closes
 * the screen.
 */
package com.ellerix.kidsguard.me.acivity

import android.text.InputFilter
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.me.R
import com.ellerix.kidsguard.me.data.MeApi
import com.ellerix.kidsguard.me.databinding.ActivityUpdateNickNameBinding
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch

class UpdateNickNameActivity : BaseMVVMActivity() {
    lateinit var mBinding : ActivityUpdateNickNameBinding
    /**
     * The limit is in weight units, not characters: 20 ASCII letters, or 10 characters of weight
     * 2.
     */
    private val maxLen = 20
    private val filter = InputFilter { source, start, end, dest, dstart, dend ->

        //源字符串字符数
        val destLength = dest.length

        var i: Int
        var destLen = 0 //原字符串字符数

        i = 0
        // Counts the weight of the existing text that is kept (the range being replaced is
        // skipped), stopping once more than maxLen chars have been read.
        while (i <= maxLen && i < destLength) {
            if (i >= dstart && i < dend) { i++; continue }
            val c = dest[i]
            if (c.code < 128)destLen++ else destLen += 2
            i++
        }

        if (destLen > maxLen) {
            return@InputFilter dest.subSequence(0,i-1)
        }

        //当前字符串要被添加的字符串的字符数
        i  = 0
        var addedLen = 0
        // Example: with 19 kept units and source "ab", the loop counts 'a' (20) and then 'b' (21),
        // stopping with i = 2. The check below then returns only "a".
        while ((destLen + addedLen) <= maxLen && i < source.length) {
            val c = source[i]
            if (c.code < 128)addedLen++ else addedLen += 2
            i++
        }

        // With 19 kept units, a single weight-2 character brings the total to 21, so
        // subSequence(0, 0) drops the insertion entirely.
        if ((destLen + addedLen) > maxLen) {
            return@InputFilter source.subSequence(0,i-1)
        }

        return@InputFilter source.subSequence(0,i)
    }

    override fun setRootLayout(): View {
        mBinding = ActivityUpdateNickNameBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): Nothing? = null

    override fun initView() {
        mBinding.llTopLayout.tvTitle.setText(R.string.update_nick_name)
        mBinding.llTopLayout.tvContentBackLeft.setText(R.string.update_nick_name_cancel)
        mBinding.llTopLayout.tvContentBackRight.setText(R.string.update_nick_name_save)
        mBinding.llTopLayout.tvContentBackLeft.setOnClickListener {
            finish()
        }
        mBinding.llTopLayout.tvContentBackRight.setOnClickListener {
            val name = mBinding.etParentName.text.toString()
            updateNickName(name)
        }
        // Set before the text, so the stored nickname loaded below also goes through the filter.
        mBinding.etParentName.filters = arrayOf(filter)
        mBinding.etParentName.setText(UserManager.getInstance().getUserInfo().nickName)
    }

    fun updateNickName(name: String) {
        lifecycleScope.launch {
            showLoading()
            Api.with(MeApi::class.java)
                .updateUserName(name).success {
                    UserManager.getInstance().updateUserName(name)
                    toast(R.string.save_success)
                    finish()
                }.error { code, message ->
                    toast(message)
                }
            // Runs after the request ends on either path, so the loading view is hidden whether
            // saving succeeded or failed.
            hideLoading()
        }
    }
}
