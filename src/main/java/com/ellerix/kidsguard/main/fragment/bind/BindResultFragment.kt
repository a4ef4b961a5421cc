/*
 * Shows the outcome of a bind attempt, choosing texts, image visibility and button actions from
 * the status in the arguments. On success, the main button finishes DeviceBindActivity and the
 * secondary one returns to the guide. On failure, they return to the download-QR step and open the
 * skip dialog. The back arrow returns to the download-QR step in both cases.
 */
package com.ellerix.kidsguard.main.fragment.bind

import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel

import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.activity.DeviceBindActivity
import com.ellerix.kidsguard.main.databinding.FragmentDeviceBindResultBinding

/**
 * status is fixed at construction and kept in the arguments, and any value other than
 * STATUS_SUCCESS is shown as a failure.
 */
class BindResultFragment : BaseMVVMFragment {
    /**
     * Read from the arguments on every access, so the value survives recreation. requireArguments
     * throws if no bundle was set. A bundle without the key yields 0, which counts as
     * STATUS_SUCCESS.
     */
    val status: Int
        get() = requireArguments().getInt("status")

    companion object {

        private const val STATUS_SUCCESS = 0
        private const val STATUS_FAILED = 1
        fun getSuccessInstance(): BindResultFragment {
            return BindResultFragment(STATUS_SUCCESS)
        }

        fun getFailedInstance(): BindResultFragment {
            return BindResultFragment(STATUS_FAILED)
        }
    }

    /**
     * Instances are built only through getSuccessInstance and getFailedInstance; the fragment
     * manager uses the empty constructor to restore one.
     */
    constructor() : super()

    /**
     * The status goes into the arguments bundle rather than a field, so a copy restored through
     * the empty constructor still sees it.
     */
    private constructor(status: Int) : super() {
        arguments = bundleOf("status" to status)
    }

    lateinit var mBinding: FragmentDeviceBindResultBinding
    override fun setRootLayout(): View {
        mBinding = FragmentDeviceBindResultBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun initView() {
        mBinding.ivBack.setOnClickListener {
            (activity as DeviceBindActivity).popToDownLoadQR()
        }
        mBinding.btnToHome.setOnClickListener {
            if (status == STATUS_SUCCESS) {
                (activity as DeviceBindActivity).finish()
            } else {
                (activity as DeviceBindActivity).popToDownLoadQR()
            }
        }
        mBinding.tvBindAnother.setOnClickListener {
            if (status == STATUS_SUCCESS) {
                (activity as DeviceBindActivity).popToGuide()
            } else {
                (activity as DeviceBindActivity).showSkipDialog()
            }
        }
        if (status == STATUS_SUCCESS) {
            showSuccess()
        } else {
            // Passing null makes showFailed fall back to the default failure text.
            showFailed(null)
        }
    }

    fun showSuccess() {
        mBinding.tvTipsText.setText(R.string.bind_device_success_desc)
        mBinding.tvTitle.setText(R.string.device_bind_success)
        mBinding.ivImage.visibility = View.VISIBLE
        mBinding.btnToHome.setText(R.string.device_bind_success_btn)
        mBinding.tvBindAnother.setText(R.string.device_bind_another_btn)
    }

    /**
     * A null or empty desc falls back to the device_bind_failed string; any other value is shown
     * verbatim. The view must already be bound.
     */
    fun showFailed(desc: String?) {
        if (desc.isNullOrEmpty()) {
            mBinding.tvTipsText.setText(R.string.device_bind_failed)
        } else {
            mBinding.tvTipsText.text = desc
        }
        mBinding.tvTitle.setText(R.string.bind_device_failed_desc)
        // GONE also frees the image's layout space. showSuccess sets it VISIBLE again, so either
        // method can be called after the other.
        mBinding.ivImage.visibility = View.GONE
        mBinding.btnToHome.setText(R.string.device_bind_back_btn)
        mBinding.tvBindAnother.setText(R.string.device_bind_start_btn_skip)
    }
}
