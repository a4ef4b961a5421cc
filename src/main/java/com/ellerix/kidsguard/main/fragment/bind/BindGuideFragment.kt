/*
 * First step of device binding. The next button asks the hosting DeviceBindActivity to show the
 * download-QR step, and the not-now button opens its skip dialog. Both casts throw if another
 * activity hosts this fragment.
 */
package com.ellerix.kidsguard.main.fragment.bind

import android.view.View

import androidx.lifecycle.ViewModel

import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.main.activity.DeviceBindActivity
import com.ellerix.kidsguard.main.databinding.FragmentDeviceBindGuideBinding

class BindGuideFragment : BaseMVVMFragment() {
    private lateinit var mBinding: FragmentDeviceBindGuideBinding

    override fun setRootLayout(): View {
        mBinding = FragmentDeviceBindGuideBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun initView() {
        mBinding.btnBindNext.setOnClickListener { (activity as DeviceBindActivity).startDownloadQR() }
        mBinding.tvBindNotNow.setOnClickListener { (activity as DeviceBindActivity).showSkipDialog() }
    }
}
