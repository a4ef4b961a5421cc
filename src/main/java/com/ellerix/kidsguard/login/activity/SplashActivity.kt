/*
 * Shows a splash page that first requires privacy-policy agreement, then lets a 3-second timer and
 * a login-info refresh race to call launchApp. singleLaunch and isLaunched make sure only the
 * first of those calls navigates and finishes the page. The destination is the guide, the home
 * page or the login page, depending on stored guide and login state. A background request also
 * refreshes the stored policy and EULA links.
 */
package com.ellerix.kidsguard.login.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.base.BaseActivity
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.login.R
import com.ellerix.kidsguard.login.data.LoginApi
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = RoutePath.Module_Login.SPLASH_PAGE)
class SplashActivity : BaseActivity() {
    private val mPPDialog by lazy { PrivacyPolicyDialog(this) }

    override fun setLayoutID(): Int = R.layout.activity_splash

    override fun initView() {

        // Until the user agrees, only the dialog runs. The early return skips the timer and
        // refresh, so launching happens only from the agree callback.
        if (!AppConfigManager.getInstance().isAgreePrivacyPolicy()) {
            mPPDialog
                .setClickCallback({
                    mPPDialog.dismiss()
                    AppConfigManager.getInstance().setAgreePrivacyPolicy()
                    launchApp()
                }, {
                    // 不同意隐私政策
                    toast(R.string.dissagree_pp_toast)
                }).show()
            return
        }

        //3秒后跳转
        delayRun(3000) {
            launchApp()
        }

        refreshUserInfo {
            launchApp()
        }
        refreshPrivacyPolicy()
    }

    /**
     * 刷新隐私政策
     */
    private fun refreshPrivacyPolicy() {
        // MainScope is not tied to this page, so the request can outlive finish().
        MainScope().launch {
            val loginApi = Api.with(LoginApi::class.java)
            val result = loginApi.getPrivacyProtocol()
            result.success {
                val appConfigManager: AppConfigManager = AppConfigManager.getInstance()
                // A missing server time counts as 0, so only a strictly newer time replaces the
                // links. For example, stored 100 and server 150 updates them, while server 100
                // changes nothing.
                if ((it.protocol_up_time ?: 0L) > appConfigManager.privacyUpdateTime) {
                    appConfigManager.privacyPolicy = it.privacy_url ?: ""
                    appConfigManager.EULA = it.license_url ?: ""
                    appConfigManager.privacyUpdateTime = it.protocol_up_time ?: 0L
                    appConfigManager.setAgreePrivacyPolicyDeprecated()
                }

            }
        }
    }

    /**
     * 刷新登录态
     */
    private fun refreshUserInfo(invoke: () -> Unit) {
        lifecycleScope.launch {
            val loginApi = Api.with(LoginApi::class.java)
            val result = loginApi.refreshLoginInfo()
            result.success {
                // A null user_info skips the update, but invoke still runs, so launch continues
                // with the existing login state.
                it.user_info?.let { user ->
                    UserManager.getInstance().updateUserInfo(
                        user.user_nickname,
                        user.avatar, user.user_login,
                        user.subscription.product_name, user.subscription.is_vip,
                        user.subscription.expired_time, user.subscription.is_auto_renewal,
                        user.subscription.min_average_price, user.user_email, user.distance_unit_type
                    )
                }

                invoke.invoke()
            }

        }
    }

    var isLaunched = false

    /**
     * The first caller sets the flag. Later calls from the timer or refresh return without
     * navigating again.
     */
    @Synchronized
    private fun singleLaunch(invoke: () -> Unit) {
        if (isLaunched) {
            return
        }
        isLaunched = true
        invoke()
    }

    private fun launchApp() {
        singleLaunch {
            if (AppConfigManager.getInstance().isReadGuide()) {
                //区分是否登录
                if (UserManager.getInstance().isLogin()) {
                    // Passes the splash intent's extras on to the home page.
                    ARouter.getInstance().build("/main/home").with(intent.extras).navigation()
                } else {
                    ARouter.getInstance().build("/login/loginPage").navigation()
                }
            } else {
                startActivity(Intent(this, GuideActivity::class.java))
            }
            // Runs after each of the three routes, removing the splash from the back stack.
            finish()
        }
    }

    private fun delayRun(timeMillis: Long, invoke: () -> Unit): Job {
        // lifecycleScope cancels this job if the page is destroyed before the delay ends.
        return lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(timeMillis)
            }
            // Runs back on the page's main dispatcher after the delay.
            invoke()
        }
    }
}
