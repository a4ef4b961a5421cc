/*
 * Shows the signed-in user's account screen with avatar, nickname, notification email, plan and
 * expiry, and lets the user change these details or log out. setRootLayout inflates mBinding,
 * which initViewModel's observers and initView both use. initViewModel wires the view model's
 * logout, toast and loading results to the screen. initView fills the fields from UserManager's
 * user data. Taps are routed through onClick by view id, and a chosen avatar comes back through
 * onAvatarResult to be uploaded as Base64 by the view model.
 */
package com.ellerix.kidsguard.me.acivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.base.AppManager
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.me.R
import com.ellerix.kidsguard.me.databinding.ActivityAccountBinding
import com.ellerix.kidsguard.me.view.ChangeAvatarDialog
import com.ellerix.kidsguard.me.viewmodel.AccountViewModel
import com.ellerix.kidsguard.util.DateUtils
import com.ellerix.kidsguard.util.GlideUtil
import service.FirebaseAnalyticsUtil

@Route(path = RoutePath.Module_Me.ACCOUNT_PAGE)
class AccountActivity : AvatarActivity(), View.OnClickListener {

    lateinit var mBinding: ActivityAccountBinding
    private lateinit var mViewModel: AccountViewModel

    /**
     * Lazy, so the avatar dialog is built on the first avatar tap and the same instance is reused
     * after that; its listener is bound to this activity.
     */
    val avatarDialog by lazy {
        ChangeAvatarDialog(this).apply {
            setOnClickListener(
                AvatarDialogClickListener(this@AccountActivity)
            )
        }
    }

    override fun setRootLayout(): View {
        mBinding = ActivityAccountBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        mViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        // A true result means logout succeeded. All activities are closed with a block that opens
        // the login route with isSignIn set to true, and the local user and device state is
        // cleared. A false result only shows a network error toast.
        mViewModel.isLogout.observe(this) {
            if (it) {
                AppManager.closeAllActivity {
                    ARouter.getInstance().build("/login/loginPage")
                        .withBoolean("isSignIn", true).navigation()
                }
                UserManager.getInstance().logout()
                DeviceManager.getInstance().clearCurrentDevice()
                DeviceManager.getInstance().clearDeviceList()
            } else {
                toast(R.string.NETWORK_ERROR)
            }
        }
        mViewModel.toastLiveData.observe(this) {
            toast(it)
        }
        // The view model's loading flag drives the shared loading indicator, so each true it posts
        // needs a later false to hide it again.
        mViewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        return mViewModel
    }

    override fun initView() {
        mBinding.llTopLayout.igBack.setOnClickListener(this)
        mBinding.llTopLayout.tvTitle.setText(R.string.account_page_title)

        mBinding.tvLogout.setOnClickListener(this)
        mBinding.ivProfile.setOnClickListener(this)
        mBinding.tvProfileTitle.setOnClickListener(this)
        mBinding.tvParentName.setOnClickListener(this)
        mBinding.tvParentNameTitle.setOnClickListener(this)
        mBinding.tvNotificationEmailTitle.setOnClickListener(this)
        mBinding.tvNotificationEmail.setOnClickListener(this)
        // Observed for the lifetime of this activity, so every new user value posted rewrites all
        // profile fields and the plan section.
        UserManager.getInstance().userLiveData.observe(this) {
            mBinding.tvAccountId.text = it.email
            mBinding.tvParentName.text = it.nickName
            mBinding.tvNotificationEmail.text = it.notificationEmail
            GlideUtil.displayCircleImage(
                mBinding.ivProfile,
                it.profile,
                R.drawable.user_default_head
            )
            if (UserManager.getInstance().checkUserIsVip(it)) {
                mBinding.tvPlan.text = it.productName
                mBinding.tvExprationDate.text =
                    DateUtils.getDateUs((it.expiredTime?:"0").toLong() * 1000L)
                mBinding.gpTime.visibility = View.VISIBLE
                // The renewal group is shown for any isAutoRenewal value other than 1, including 0
                // and null.
                mBinding.gpAutoRenewal.visibility =
                    if (it.isAutoRenewal != 1) View.VISIBLE else View.GONE
            } else {
                // Users who are not VIP see the free plan label, and both the expiry and renewal
                // groups are hidden.
                mBinding.tvPlan.setText(R.string.free_plan)
                mBinding.gpTime.visibility = View.GONE
                mBinding.gpAutoRenewal.visibility = View.GONE
            }
        }

        // The renewal text opens the purchase route and is not handled by onClick.
        mBinding.tvAutoRenewal.setOnClickListener {
            ARouter.getInstance().build("/pay/buy").navigation()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ig_Back -> {
                finish()
            }

            R.id.tv_logout -> {
                showLogoutDialog()
            }

            // The picture and its title share one action, and both are logged under the same
            // analytics event.
            R.id.iv_profile, R.id.tv_profile_title -> {
                FirebaseAnalyticsUtil.report("ME", "Change_Image")
                avatarDialog.show()
            }

            R.id.tv_parent_name, R.id.tv_parent_name_title -> {
                FirebaseAnalyticsUtil.report("ME", "Change_Name")
                startActivity(Intent(this, UpdateNickNameActivity::class.java))
            }

            R.id.tv_notification_email_title, R.id.tv_notification_email -> {
                FirebaseAnalyticsUtil.report("ME", "Change_Notification_Email")
                startActivity(Intent(this, UpdateNotificationEmailActivity::class.java))
            }

            else -> {}
        }
    }

    override fun onAvatarResult(uri: Uri) {
        // uriToBase64 may give null or an empty string; in that case nothing is uploaded and the
        // screen stays unchanged.
        uriToBase64(uri).let {
            if (!it.isNullOrEmpty()) {
                mViewModel.updateUserAvatar(it)
            }
        }
    }

    /**
     * Logout starts only on confirm. The result then arrives through the isLogout observer, which
     * also handles the failure case.
     */
    fun showLogoutDialog() {
        CommonDialog(this).apply {
            setTvTitle(R.string.account_logout_dialog_title)
            setTvOk(R.string.account_logout_dialog_ok)
            setTvOkBg(R.drawable.bg_btn_red)
            setTvCancel(R.string.account_logout_dialog_cancel)
            setOnclickListener(object : CommonDialog.OnClickListener {
                override fun ok() {
                    dismiss()
                    mViewModel.logout()
                }

                override fun cancel() {
                    dismiss()
                }
            })
        }.show()
    }
}
