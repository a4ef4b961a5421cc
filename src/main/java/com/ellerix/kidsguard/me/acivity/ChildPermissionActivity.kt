/*
 * Shows the permission status list reported for the currently selected device. initView requests
 * the list with the device code, and the view model's LiveData then picks one of three panels:
 * error, the content list with counts, or finished. A second LiveData shows and hides the loading
 * indicator. initView uses vm, so it depends on initViewModel having run first.
 */
package com.ellerix.kidsguard.me.acivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.websocket.RuleUpdateHelper
import com.ellerix.kidsguard.me.R
import com.ellerix.kidsguard.me.adapter.ChildPermissionAdapter
import com.ellerix.kidsguard.me.data.PermissionStatus
import com.ellerix.kidsguard.me.databinding.ActivityChildPermissionBinding
import com.ellerix.kidsguard.me.viewmodel.CheckPermissionViewModel

/**
 *Describe: 子端权限检测页面
 */
@Route(path = RoutePath.Module_Me.PERMISSION_PAGE)
class ChildPermissionActivity : BaseMVVMActivity() {
    /**
     * This is assigned in initViewModel and read in initView.
     */
    private lateinit var vm: CheckPermissionViewModel
    private val mBinding: ActivityChildPermissionBinding by lazy {
        ActivityChildPermissionBinding.inflate(
            layoutInflater
        )
    }

    private val mAdapter: ChildPermissionAdapter by lazy { ChildPermissionAdapter() }
    /**
     * This stays uninitialized when there is no current device, and in that case it is never read.
     */
    private lateinit var mDeviceCode: String

    override fun setRootLayout(): View {
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        vm = ViewModelProvider(this)[CheckPermissionViewModel::class.java]
        vm.permissionList.observe(this) {
            // The sticky post happens on every emission, including a null one.
            RuleUpdateHelper.postStickyData("child_permission_list")
            // A null list means there is no usable result, so the error panel replaces the content
            // and finished panels.
            if (it == null) {
                showError()
            } else {
                showDataView(it)
            }
        }
        vm.loadingLiveData.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        return vm
    }

    override fun initView() {
        // mDeviceCode is set only when a current device exists, and the request is made only
        // then. Without one, the error view shows.
        val device = DeviceManager.getInstance().currentDevice
        // Without a current device, no request is made and the error panel shows right away.
        if (device != null) {
            mDeviceCode = device.device_code.toString()
            vm.getPermissionList(mDeviceCode)
        } else {
            showError()
        }
        mBinding.include.igBack.setOnClickListener {
            finish()
        }
        mBinding.include.tvTitle.text = getString(R.string.check_permission)
        mBinding.tvOk.setOnClickListener {
            finish()
        }
    }

    private fun showError() {
        mBinding.clError.visibility = View.VISIBLE
        mBinding.llContent.visibility = View.GONE
        mBinding.clFinish.visibility = View.GONE
    }

    private fun showFinish() {
        mBinding.clError.visibility = View.GONE
        mBinding.llContent.visibility = View.GONE
        mBinding.clFinish.visibility = View.VISIBLE
    }

    /**
     * Entries with open 0 and open 2 are counted separately for the tip. For example, open values
     * [0, 2, 2, 1] give counts 1 and 2 and show the content panel, while [1, 1] shows the finished
     * panel.
     */
    private fun showDataView(data: List<PermissionStatus>) {
        val noPermission = data.filter { it.open == 0 }
        val ignorePermission = data.filter { it.open == 2 }
        if (noPermission.isEmpty() && ignorePermission.isEmpty()) {
            showFinish()
        } else {
            mBinding.clError.visibility = View.GONE
            mBinding.clFinish.visibility = View.GONE
            mBinding.llContent.visibility = View.VISIBLE
            mBinding.tvTip.text = String.format(
                getString(R.string.parent_permission_note),
                noPermission.size,
                ignorePermission.size
            )
        }
        // The adapter is bound only on the first result; later results just replace its data.
        if (mBinding.rvPermission.adapter == null) {
            mAdapter.bindToRecyclerView(mBinding.rvPermission)
        }
        // The full list, including granted entries, is loaded even when the finished panel is
        // showing.
        mAdapter.replaceData(data)
    }

}
