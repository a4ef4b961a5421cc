/*
 * Fills the account tab from shared user and device LiveData: name, avatar, unit label, plan card
 * and device rows. It also observes the view model for loading state and an unread-message dot.
 * Every tap goes through one onClick, which logs an analytics event for most items and then opens
 * a routed screen or a dialog. Unbinding runs from the device list dialog to a confirmation
 * dialog, then to a timeout-guarded server call that removes the device locally on success. The
 * hot-tips observer writes to mBinding, so its value must not be delivered before setRootLayout
 * has run.
 */
package com.ellerix.kidsguard.main.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.data.websocket.RuleUpdateHelper
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.activity.DeviceBindActivity
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.main.databinding.FragmentMeBinding
import com.ellerix.kidsguard.main.dialog.UnitsDialog
import com.ellerix.kidsguard.main.view.UnbindDialog
import com.ellerix.kidsguard.main.viewmodel.MainViewModel
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.util.DateUtils
import com.ellerix.kidsguard.util.ImageLoader
import kotlinx.coroutines.launch
import service.FirebaseAnalyticsUtil

/**
 * Implements OnClickListener itself so one handler serves every row registered in initView.
 */
class MeFragment : BaseMVVMFragment(), View.OnClickListener {

    private lateinit var mBinding: FragmentMeBinding

    /**
     * Assigned only in initViewModel; onResume, onActivityResult and the units dialog callback all
     * use it, so initViewModel must run before any of them.
     */
    lateinit var mMainViewModel: MainViewModel
    /**
     * Creates the view model scoped to this fragment and hands it back to the base class; the
     * observers use the fragment as lifecycle owner.
     */
    override fun initViewModel(): ViewModel {
        mMainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        mMainViewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // True shows the dot next to the messages row; false removes it from layout with GONE.
        mMainViewModel.hotTipsHasUnReadLiveData.observe(this) {
            if (it) {
                mBinding.ivMeMessageDot.visibility = View.VISIBLE
            } else {
                mBinding.ivMeMessageDot.visibility = View.GONE
            }
        }
        return mMainViewModel
    }

    /**
     * Built on the first tap of the associated-devices row and reused afterwards; its OK callback
     * passes the chosen device's id, code, monitor name and device name to the confirmation step.
     */
    private val mUnbindDialog: UnbindDialog by lazy {
        UnbindDialog(requireActivity()).apply {
            setMOkInvoke {
                showUnbindTips(
                    it.device_id,
                    it.device_code,
                    it.monitor_name,
                    it.device_name
                )
            }
        }
    }

    /**
     * Built lazily on the first units tap; the picked value goes straight to updateUserUnits.
     */
    val unitsDialog: UnitsDialog by lazy {
        UnitsDialog(requireActivity()).apply {
            callback = {
                mMainViewModel.updateUserUnits(it)
            }
        }
    }

    override fun setRootLayout(): View {
        mBinding = FragmentMeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        setIsImmersive(false)
        // Sets the default head first, so a user with no profile picture still gets an avatar; a
        // later non-blank profile replaces it.
        ImageLoader.loadCircleBorderImage(
            R.drawable.user_default_head,
            R.drawable.user_default_head, 5, mBinding.ivAvatar
        )
        UserManager.getInstance().userLiveData.observe(this) {
            // Falls back to the email when the nickname is null or empty.
            if (it.nickName.isNullOrEmpty())
                mBinding.tvName.text = it.email
            else
                mBinding.tvName.text = it.nickName

            // Only unitType 1 shows metric; every other value shows imperial.
            mBinding.tvUnitType.setText(if(it.unitType != 1) R.string.imperial else R.string.metric)

            if(!it.profile.isNullOrBlank()) {
                ImageLoader.loadCircleBorderImage(it.profile, null, 5, mBinding.ivAvatar)
            }

            if (UserManager.getInstance().checkUserIsVip(it)) {
                // expiredTime is treated as epoch seconds and converted to milliseconds, and null
                // becomes 0; for example "1700000000" becomes 1700000000000 before formatting.
                val date = DateUtils.getDateUs((it.expiredTime ?: "0").toLong() * 1000)
                // Auto-renewing members get only the active-until label; other members also get
                // the extend hint and button.
                if (UserManager.getInstance().checkUserIsAutoRenewal()) {
                    showVipPlan(date)
                } else {
                    showExtendPlan(date)
                }
            } else {
                showUpgradePlan()
            }
        }

        // The associated-devices and permission-check rows and their divider lines show only when
        // at least one device exists; null is handled like an empty list.
        DeviceManager.getInstance().deviceListLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                mBinding.tvMeAssociatedDevices.visibility = View.GONE
                mBinding.vLineAssociatedDevices.visibility = View.GONE
                mBinding.tvMeCheckAccessibility.visibility = View.GONE
                mBinding.vLineMeCheckAccessibility.visibility = View.GONE
            } else {
                mBinding.tvMeAssociatedDevices.visibility = View.VISIBLE
                mBinding.vLineAssociatedDevices.visibility = View.VISIBLE
                mBinding.tvMeCheckAccessibility.visibility = View.VISIBLE
                mBinding.vLineMeCheckAccessibility.visibility = View.VISIBLE
            }
        }

        // Each view registered here needs a matching id branch in onClick, or its taps do nothing.
        mBinding.ivAvatar.setOnClickListener(this)
        mBinding.tvName.setOnClickListener(this)
        mBinding.tvPlan.setOnClickListener(this)
        mBinding.btnPlanUpdate.setOnClickListener(this)
        mBinding.tvMeCheckAccessibility.setOnClickListener(this)
        mBinding.tvMeAssociatedDevices.setOnClickListener(this)
        mBinding.tvMeBindDevice.setOnClickListener(this)
        mBinding.tvMeMessage.setOnClickListener(this)
        mBinding.tvMeHelpCenter.setOnClickListener(this)
        mBinding.tvMeFeedback.setOnClickListener(this)
        mBinding.tvMeAbout.setOnClickListener(this)
        mBinding.tvMeSysUnits.setOnClickListener(this)
        mBinding.tvMeDynamicCode.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Avatar, name and plan label share one branch that opens the account screen.
            R.id.iv_avatar,
            R.id.tv_name,
            R.id.tv_plan -> {
                ARouter.getInstance().build("/me/account").navigation()
            }
            // In the extend layout this same button is relabelled, so extend taps are also
            // reported as conversions and open the purchase screen.
            R.id.btn_plan_update -> {
                FirebaseAnalyticsUtil.report("Conversion_By_Feature", "Me_Conv")
                ARouter.getInstance().build("/pay/buy").navigation()
            }
            R.id.tv_me_check_accessibility -> {
                FirebaseAnalyticsUtil.report("ME", "Check_Permissions")
                // Only this route adds FLAG_ACTIVITY_NEW_TASK.
                ARouter.getInstance().build("/me/permission")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
            }
            R.id.tv_me_associated_devices -> {
                // Reads the current list at tap time; with no devices the tap is ignored, which
                // matches the row being hidden.
                val deviceList = DeviceManager.getInstance().deviceList
                if (!deviceList.isNullOrEmpty()) {
                    mUnbindDialog.setData(deviceList)
                    mUnbindDialog.show()
                }
            }
            R.id.tv_me_bind_device -> {
                FirebaseAnalyticsUtil.report("ME", "Bind_Now")
                DeviceBindActivity.startBindWithCheckCount(requireActivity())
            }
            R.id.tv_me_message -> {
                FirebaseAnalyticsUtil.report("ME", "Messages")
                // Request code 1005 must match the check in onActivityResult.
                ARouter.getInstance().build("/me/messages").navigation(requireActivity(), 1005)
            }
            R.id.tv_me_help_center -> {
                FirebaseAnalyticsUtil.report("ME", "Help")
                ARouter.getInstance().build("/me/helpCenter").navigation()
            }
            R.id.tv_me_feedback -> {
                FirebaseAnalyticsUtil.report("ME", "Feedback")
                ARouter.getInstance().build("/me/feedback").navigation()
            }
            R.id.tv_me_about -> {
                FirebaseAnalyticsUtil.report("ME", "About")
                ARouter.getInstance().build("/me/about").navigation()
            }
            R.id.tv_me_dynamic_code -> {
                FirebaseAnalyticsUtil.report("ME", "Dynamic_PIN")
                ARouter.getInstance().build("/me/dynamicCode").navigation()
            }
            R.id.tv_me_sys_units -> {
                FirebaseAnalyticsUtil.report("ME", "Sys_units")
                // The dialog instance is reused, so the stored unit type is selected again each
                // time before it opens.
                unitsDialog.setSelectType(UserManager.getInstance().userInfo.unitType)
                unitsDialog.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the messages screen: refresh the unread marker
        if (requestCode == 1005) {
            mMainViewModel.getHasUnreadMsg()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the unread state every time the tab resumes, in addition to the refresh on
        // return from messages.
        mMainViewModel.getHasUnreadMsg()
    }

    /**
     * The title fills device_unbind_title with the child name first and the device type second, so
     * the resource's placeholders must follow that order.
     */
    fun showUnbindTips(deviceId: Int, deviceCode: String, childName: String, deviceType: String) {
        val dialog = CommonDialog(requireActivity())
        dialog.setTvTitle(
            String.format(
                getString(R.string.device_unbind_title),
                childName,
                deviceType
            )
        )
        dialog.setTvOk(R.string.unbind_ok)
        dialog.setTvCancel(R.string.unbind_cancel)
        dialog.setTvOkBg(R.drawable.bg_btn_red)
        dialog.setOnclickListener(object : CommonDialog.OnClickListener {
            override fun ok() {
                dialog.dismiss()
                // Loading is shown here and again inside the coroutine, and hidden either after
                // the request or on the timeout path.
                showLoading()
                // First callback unbinds the device, second one reports a network error on timeout
                RuleUpdateHelper.connectTimeout(deviceCode, {
                    // Runs in the fragment's lifecycleScope, so the request is cancelled if the
                    // fragment is destroyed.
                    lifecycleScope.launch {
                        showLoading()
                        Api.with(MainApi::class.java).unbindDevice(deviceId.toString())
                            .success {
                                // On success it posts a rule update, drops the device from
                                // DeviceManager and confirms with a toast.
                                RuleUpdateHelper.postData("unbind_device")
                                DeviceManager.getInstance().removeDevice(deviceId)
                                toast(R.string.device_unbind_success)
                            }.error { _, msg ->
                                toast(msg)
                            }
                        // Reached after either outcome, because success and error only branch on
                        // the result.
                        hideLoading()
                    }
                }, {
                    // UI work is posted to the main thread; if the fragment is detached, activity
                    // is null and nothing runs.
                    activity?.runOnUiThread {
                        // Checks that the fragment is still attached before it touches resources
                        // and dialogs, since the post can run after detachment.
                        if (!isAdded) return@runOnUiThread
                        hideLoading()
                        showDialog(resources.getString(R.string.not_network))
                    }
                })

            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Free layout: free-plan label, upgrade hint, update button and no VIP badge.
     */
    private fun showUpgradePlan() {
        setVipTips(false)
        mBinding.tvPlan.setText(R.string.me_free_plan)
        mBinding.tvPlanUpgrade.setText(R.string.me_no_vip_tips)
        mBinding.tvPlanUpgrade.visibility = View.VISIBLE
        mBinding.btnPlanUpdate.setText(R.string.me_update)
        mBinding.btnPlanUpdate.visibility = View.VISIBLE

        mBinding.ivVip.visibility = View.GONE
    }

    /**
     * Shows the expiry date and the badge, and hides both the hint and the button.
     */
    private fun showVipPlan(expiredDate: String) {
        setVipTips(true)
        mBinding.tvPlan.text =
            String.format(
                getString(R.string.active_until),
                expiredDate
            )

        mBinding.tvPlanUpgrade.visibility = View.GONE
        mBinding.btnPlanUpdate.visibility = View.GONE

        mBinding.ivVip.visibility = View.VISIBLE
    }

    /**
     * Same label and badge as showVipPlan, but keeps the hint and button, relabelled for
     * extending.
     */
    private fun showExtendPlan(expiredDate: String) {
        setVipTips(true)
        mBinding.tvPlan.text =
            String.format(
                getString(R.string.active_until),
                expiredDate
            )

        mBinding.ivVip.visibility = View.VISIBLE
        mBinding.tvPlanUpgrade.setText(R.string.me_extend_vip_tips)
        mBinding.tvPlanUpgrade.visibility = View.VISIBLE
        mBinding.btnPlanUpdate.setText(R.string.me_extend)
        mBinding.btnPlanUpdate.visibility = View.VISIBLE
    }

    /**
     * Swaps the label's background, text color and leading icon between the member look and the
     * free look.
     */
    private fun setVipTips(isVip: Boolean) {
        if (isVip) {
            mBinding.tvPlan.setBackgroundResource(R.drawable.shape_me_vip_plan_bg)
            mBinding.tvPlan.setTextColor(resources.getColor(R.color.text_vip_tips_black))
            val drawable = resources.getDrawable(R.drawable.ic_my_icon_hat)
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to the drawable's minimum size.
            drawable.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            mBinding.tvPlan.setCompoundDrawables(
                drawable,
                null,
                null,
                null
            )
        } else {
            mBinding.tvPlan.setBackgroundResource(R.drawable.shape_me_free_plan_bg)
            mBinding.tvPlan.setTextColor(resources.getColor(R.color.white))
            val drawable = resources.getDrawable(R.drawable.ic_my_icon_hat_b)
            drawable.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            mBinding.tvPlan.setCompoundDrawables(
                drawable,
                null,
                null,
                null
            )
        }
    }

}
