package com.ellerix.kidsguard.main.fragment

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.manager.TrialManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.router.RoutePath
import com.ellerix.kidsguard.data.websocket.RuleUpdateHelper
import com.ellerix.kidsguard.main.activity.MainActivity
import com.ellerix.kidsguard.main.adapter.HomePageToolAdapter
import com.ellerix.kidsguard.main.data.HomeTool
import com.ellerix.kidsguard.main.databinding.FragmentHomepageItemAppfunBinding
import com.ellerix.kidsguard.main.dialog.LockScreenDialog
import com.ellerix.kidsguard.main.viewmodel.HomePageViewModel
import com.ellerix.kidsguard.pay.dialog.VipDialog

/**
 * The home tab's tool grid: each tool, once a device is bound and synced, opens its screen; the
 * lock screen tool locks or unlocks the device's screen at once.
 */
class HomePageItemAppFunFragment : BaseMVVMFragment() {
    private lateinit var mBinding: FragmentHomepageItemAppfunBinding
    private lateinit var mViewModel: HomePageViewModel
    private val mAdapter by lazy { HomePageToolAdapter(requireContext()) }

    override fun setRootLayout(): View {
        mBinding = FragmentHomepageItemAppfunBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        mViewModel = ViewModelProviders.of(requireActivity()).get(HomePageViewModel::class.java)
        mViewModel.mLockScreenLiveData.observe(this) { mAdapter.setLocked(it.id > 0) }
        return mViewModel
    }

    override fun initView() {
        mAdapter.replaceData(HomeTool.values().filter { !it.name.startsWith("IOS_") })
        mAdapter.onClickTool = { tool -> (activity as MainActivity).checkToolCanRun { openTool(tool) } }
        mBinding.gvHomePageTools.adapter = mAdapter
        UserManager.getInstance().userLiveData.observe(this) {
            mAdapter.setVipIsVisibility(UserManager.getInstance().checkUserIsVip(it))
        }
        DeviceManager.getInstance().currentDeviceLiveData.observe(this) {
            mBinding.vNotBind.visibility = if (it == null) View.VISIBLE else View.GONE
        }
    }

    private fun openTool(tool: HomeTool) {
        val path = when (tool) {
            HomeTool.LOCK_SCREEN -> return lockScreen()
            HomeTool.REAL_LOCATION, HomeTool.IOS_REAL_LOCATION -> RoutePath.Module_Map.REAL_TIME_GPS
            HomeTool.SCREEN_TIME, HomeTool.APP_BLOCK -> RoutePath.Module_Home.HOME_APPLIMIT_PAGE
            HomeTool.SCREEN_CAPTURE -> RoutePath.Module_Home.SCREEN_CAPTURE
            HomeTool.GEO_FENCE, HomeTool.IOS_GEO_FENCE -> RoutePath.Module_Map.GEOFENCE_LIST
            HomeTool.CALL_FILTER -> RoutePath.Module_Main.PHONE_FILTER
            HomeTool.WEB_BLOCK -> RoutePath.Module_Main.WEB_FILTER
        }
        ARouter.getInstance().build(path).navigation()
    }

    /** Unlocks a locked screen; else asks for how long to lock it (without VIP: one try a day). */
    private fun lockScreen() {
        val deviceId = DeviceManager.getInstance().currentDevice!!.device_id.toString()
        val lock = mViewModel.mLockScreenLiveData.value
        if (lock != null && lock.id > 0) {
            mViewModel.unlockScreen(deviceId, lock.id) { RuleUpdateHelper.postData("screen_lock") }
            return
        }
        val isVip = UserManager.getInstance().checkUserIsVip()
        if (!isVip && !TrialManager.instance.checkTrialLockScreenToday()) {
            VipDialog(requireActivity()).setBuyBtnText(AppConfigManager.getInstance().trialDialogBtnTitle)
                .setDayPriceText(AppConfigManager.getInstance().trialDialogBtnDesc).show()
            return
        }
        LockScreenDialog(requireActivity()).apply {
            onConfirm = { hour, min ->
                mViewModel.lockScreen(deviceId, hour * 60 + min) {
                    if (!isVip) TrialManager.instance.setTodayTrialLockScreenUsed()
                    RuleUpdateHelper.postData("screen_lock")
                    dismiss()
                }
            }
            showTrialTips(!isVip)
            show()
            setTime(1, 0)
        }
    }
}
