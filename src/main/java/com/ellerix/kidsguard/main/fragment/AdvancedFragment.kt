/*
 * Shows a screen with one tappable row that opens a fixed web page through whatever app handles
 * ACTION_VIEW for that URL, and shows that row only to VIP users.
 */
package com.ellerix.kidsguard.main.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModel
import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.main.databinding.FragmentAdvancedBinding

class AdvancedFragment : BaseMVVMFragment() {

    private lateinit var mBinding: FragmentAdvancedBinding

    override fun setRootLayout(): View {
        mBinding = FragmentAdvancedBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * mBinding is lateinit, so setRootLayout must run before this method.
     */
    override fun initView() {
        mBinding.clKgp.setOnClickListener {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse("https://panel.parental-app.example/demo/my-products")
            }
            startActivity(intent)
        }

        // VIP status is read once here, so a later change shows only when the view is set up
        // again.
        mBinding.clKgp.visibility = if (UserManager.getInstance().checkUserIsVip()) View.VISIBLE else View.GONE
    }

    override fun initViewModel(): ViewModel? {
        return null
    }
}
