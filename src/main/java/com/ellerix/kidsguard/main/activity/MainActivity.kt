/*
 * Hosts the main screen: a bottom navigation bar whose three tabs drive a navigation graph built
 * in code on top of FixedFragmentNavigator, plus several startup tasks. The creation path inflates
 * the binding, forwards any "customer_data" extra, starts the token upload check and the VIP
 * check, fetches version info, and caches pay dialog text before deciding on an expiry-soon
 * dialog. mLastFragmentId is the shared state for tabs: it is saved to the bundle, restored, and
 * compared in the item listener. Other screens call checkToolCanRun to gate features on a bound
 * device that is not syncing, and call the switchTo methods to change tabs.
 */
package com.ellerix.kidsguard.main.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavigatorProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.bean.Device
import com.ellerix.kidsguard.data.router.FireBaseCheckService
import com.ellerix.kidsguard.data.router.RoutePath
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.data.FireBaseRecieveData
import com.ellerix.kidsguard.main.databinding.ActivityMainBinding
import com.ellerix.kidsguard.main.dialog.UpdateDialog
import com.ellerix.kidsguard.main.fragment.AdvancedFragment
import com.ellerix.kidsguard.main.fragment.HomePageFragment
import com.ellerix.kidsguard.main.fragment.MeFragment
import com.ellerix.kidsguard.main.view.FixedFragmentNavigator
import com.ellerix.kidsguard.main.viewmodel.MainViewModel
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.pay.data.api.PayApi
import com.ellerix.kidsguard.pay.dialog.ExpiredSoonDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Route(path = RoutePath.Module_Main.MAIN_PAGE)
class MainActivity : BaseMVVMActivity() {
    companion object {
        const val KEY_LAST_FRAGMENT = "KEY_LAST_FRAGMENT"
        private var isUseChildVersion: Boolean = false
        /**
         * Held in the companion object, so it outlives any single activity instance and is shared
         * by all of them; the close button clears it and childVersionVisible reads it.
         */
        private var isChildVersionVisible: Boolean = false
    }

    /**
     * Set at the very start of onCreate so that onResume can log how many milliseconds startup
     * took.
     */
    var _start: Long = 0
    private var hasCloseActive: Boolean = false
    private lateinit var mBinding: ActivityMainBinding
    /**
     * Tracks the currently selected tab and starts on the homepage, which matches the graph's
     * start destination.
     */
    private var mLastFragmentId: Int = R.id.navigation_homepage

    private lateinit var mMainViewModel: MainViewModel
    /**
     * Built only on first access, which is checkToolCanRun when no current device exists; the
     * listener receives both this activity and the dialog.
     */
    val mDeviceBindDialog: CommonDialog by lazy {
        CommonDialog(this).apply {
            setTvTitle(R.string.bind_device_dialog_title)
            setTvOk(R.string.ok)
            setTvCancel(R.string.cancel)
            setOnclickListener(BindDeviceClickListener(this@MainActivity, this))
        }
    }
    /**
     * Has only an OK button, because setCancelGone hides cancel; it is shown when the current
     * device is still syncing.
     */
    val mDeviceSyncingDialog: CommonDialog by lazy {
        CommonDialog(this).apply {
            setTvTitle(R.string.device_bind_syncing_dialog_title)
            setTvOk(R.string.ok)
            setCancelGone()
            setOnclickListener(SyncingDeviceClickListener(this))
        }
    }

    lateinit var popService: FireBaseCheckService;


    override fun setRootLayout(): View {
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        mMainViewModel = ViewModelProvider(this).get(MainViewModel::class.java).apply {
            // Observing with this activity as owner means toasts are delivered only while the
            // activity's lifecycle is active.
            toastLiveData.observe(this@MainActivity, Observer { toast(it) })
        }
        return mMainViewModel
    }


    override fun initView() {
        setTranslucentStatus(this)
        // The extra is only forwarded when present; the payload is read as a String and handed to
        // FireBaseRecieveData together with this activity.
        if (intent.extras?.get("customer_data") != null) {
            FireBaseRecieveData().receiveMessageFrom(
                intent.extras?.get("customer_data") as String,
                this
            )
        }
        //联网检查服务
        popService = ARouter.getInstance().navigation(FireBaseCheckService::class.java)
        popService.checkTokenUploadStatus(this)

        val bnvDashboard = mBinding.bnvDashboard
        // 去除bnv的长按点击事件
        bnvDashboard.getChildAt(0).findViewById<View>(R.id.navigation_homepage).setOnLongClickListener {
            return@setOnLongClickListener true
        }
        bnvDashboard.getChildAt(0).findViewById<View>(R.id.navigation_guard).setOnLongClickListener {
            return@setOnLongClickListener true
        }
        bnvDashboard.getChildAt(0).findViewById<View>(R.id.navigation_mine).setOnLongClickListener {
            return@setOnLongClickListener true
        }
        //防止全变成蓝色
        bnvDashboard.itemIconTintList = null;
        // This black text color is replaced by the selector that initNavController installs right
        // after.
        bnvDashboard.setItemTextColor(
            ContextCompat.getColorStateList(
                this,
                R.color.black
            )
        )

        // This runs before initNavController installs the selection listener, so it only marks the
        // tab and does not navigate.
        bnvDashboard.selectedItemId = mLastFragmentId
        initNavController(bnvDashboard)

        mBinding.ivClose.setOnClickListener {
            mBinding.clChildVersion.visibility = View.GONE
            isChildVersionVisible = false
        }

        mMainViewModel.checkVipState();
    }


    /**
     * Goes through the item listener, so the tab both highlights and navigates; if guard is
     * already current, nothing happens.
     */
    public fun switchToGuardFragment() {
        mBinding.bnvDashboard.selectedItemId = R.id.navigation_guard
    }

    public fun switchToHomeFragment(){
        mBinding.bnvDashboard.selectedItemId = R.id.navigation_homepage
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    // 若扩展其它fragment选项时，需要修改如下代码进行bnv的同步
    private fun initNavController(bottomNavigationView: BottomNavigationView) {
        val colorStateList = resources.getColorStateList(R.color.selector_bottom_nav_text)
        bottomNavigationView.itemTextColor = colorStateList
        // Fragments are placed into the navHostFragment container through this navigator.
        val fixedFragmentNavigator = FixedFragmentNavigator(
            this,
            supportFragmentManager,
            mBinding.navHostFragment.id
        )
        val navController =
            fixedFragmentNavigator.initNavController(bottomNavigationView)

        navController.graph =
            initNavGraph(navController.navigatorProvider, fixedFragmentNavigator)
        // When a different tab is tapped, mLastFragmentId is updated first, and setting
        // selectedItemId re-enters this listener. That inner call finds a matching id and returns
        // true, which highlights the item. The code then navigates, and the outer call returns
        // false so the selection is not applied twice. For example, tapping Me on Home sets mine,
        // highlights Me, and navigates to the mine destination. Reselecting the current tab simply
        // returns true.
        bottomNavigationView.setOnNavigationItemSelectedListener {
            if (it.itemId == mLastFragmentId) {
                true
            } else {
                mLastFragmentId = it.itemId
                bottomNavigationView.selectedItemId = mLastFragmentId

                navController.navigate(mLastFragmentId)
                false
            }
        }
    }

    private fun initNavGraph(
        navigatorProvider: NavigatorProvider,
        fragmentNavigator: FixedFragmentNavigator
    ): NavGraph {
        // Destination ids must equal the menu item ids, because the listener navigates by the
        // tapped item's id.
        val graph = NavGraph(NavGraphNavigator(navigatorProvider))
        // 为每个首页的fragment创建destination
        val homeDestination = fragmentNavigator.createDestination().apply {
            id = R.id.navigation_homepage
            setClassName(HomePageFragment::class.java.canonicalName)
            label = resources.getString(R.string.title_homepage)
        }
        graph.addDestination(homeDestination)

        val guardDestination = fragmentNavigator.createDestination().apply {
            id = R.id.navigation_guard
            setClassName(AdvancedFragment::class.java.canonicalName)
            label = resources.getString(R.string.title_advanced)
        }
        graph.addDestination(guardDestination)

        val meDestination = fragmentNavigator.createDestination().apply {
            id = R.id.navigation_mine
            setClassName(MeFragment::class.java.canonicalName)
            label = resources.getString(R.string.title_me)
        }
        graph.addDestination(meDestination)

        graph.setStartDestination(R.id.navigation_homepage)
        return graph
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored so that a recreated activity can reselect the same tab in onCreate.
        outState.putInt(KEY_LAST_FRAGMENT, mLastFragmentId)
        super.onSaveInstanceState(outState)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        _start = System.currentTimeMillis();
        super.onCreate(savedInstanceState)

        // This depends on super.onCreate having already run setRootLayout and initViewModel;
        // otherwise the lateinit mBinding and mMainViewModel would throw. getInt yields 0 when the
        // key is absent, so 0 means nothing was saved. After recreation mLastFragmentId is back to
        // homepage, so a saved mine id differs from it and the listener navigates to Me.
        savedInstanceState?.let {
            val lastFragment = it.getInt(KEY_LAST_FRAGMENT)
            if (lastFragment != 0) {
                mBinding.bnvDashboard.selectedItemId = lastFragment
            }
        }

        //进入时立刻缓存激活页的文案
        CacheAppPayInfo();
        //查看版本升级
        mMainViewModel.getVersion(this) { info ->
            UpdateDialog(
                this@MainActivity, "", ""
            ).apply {
                // The dialog is constructed with empty strings and gets its content from the
                // fetched version info.
                setVersionInfo(info)
                shows()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // -1 means no pending tab. The value is reset after use so that later resumes do not
        // switch tabs again.
        if (mMainViewModel.resumeFragmentId != -1) {
            mBinding.bnvDashboard.selectedItemId = mMainViewModel.resumeFragmentId
            mMainViewModel.resumeFragmentId = -1
        }
        Log.i("TAG22", "onResume: " + (System.currentTimeMillis() - _start))
    }

    val childVersionVisible
        get() = isChildVersionVisible


    private var mExitTime: Long = 0

    /**
     * A second back press within 5000 ms finishes the activity. For example, a press at t shows
     * the toast, a press at t+3000 exits, and a press at t+6000 instead shows the toast again and
     * restarts the window. Any other key returns false without calling super.onKeyDown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val curTime = System.currentTimeMillis()
            if (curTime - mExitTime < 5000) {
                finish()
            } else {
                mExitTime = curTime
                toast(resources.getString(R.string.Press_exit_again))
            }
            return true  //不再执行其他操作
        }
        return false
    }

    fun CacheAppPayInfo(){
        MainScope().launch {
            // The mapping only runs on a successful response. Unknown keys are ignored, and titles
            // whose keys are missing are saved as empty strings.
            Api.with(PayApi::class.java).getPayDialogInfo().success {
                var expiredPurchaseTitle = ""
                var expiredExtraTitle = ""
                var trialPurchaseTitle = ""
                var trialExtraTitle = ""
                it.forEach {
                    when (it.key) {
                        "probationary_buy_sub_title" -> trialExtraTitle = it.value!!
                        "expired_buy_sub_title" -> expiredExtraTitle = it.value!!
                        "probationary_buy_title" -> trialPurchaseTitle = it.value!!
                        "expired_buy_title" -> expiredPurchaseTitle = it.value!!
                    }
                }
                AppConfigManager.getInstance().savePayInfo(
                    expiredPurchaseTitle,
                    expiredExtraTitle,
                    trialPurchaseTitle,
                    trialExtraTitle
                )
            }
            // Sits outside the success block, so it runs after the request whether or not it
            // succeeded, using whatever pay text AppConfigManager holds.
            showExpiredSoonDialog()
        }
    }

    /**
     * The dialog appears only for a VIP user who is not on auto-renewal and whose membership is
     * expiring soon; each failing check returns early.
     */
    private fun showExpiredSoonDialog() {
        val userInfo = UserManager.getInstance().userInfo
        if (!UserManager.getInstance().checkUserIsVip(userInfo)) {
            return
        }
        if (UserManager.getInstance().checkUserIsAutoRenewal()) {
            return
        }
        if (!UserManager.getInstance().checkUserIsExpiredSoon(userInfo)) {
            return
        }

        // expiredTime is compared with the current time in seconds, and the difference is divided
        // by 86400 with integer division. For example, 302400 seconds left gives 3 days, with the
        // fraction dropped.
        val expiredDay = (userInfo.expiredTime!!.toLong() - System.currentTimeMillis() / 1000) / (24 * 3600);
        ExpiredSoonDialog(this)
            .setBuyBtnText(AppConfigManager.getInstance().expiredDialogBtnTitle)
            .setDayPriceText(AppConfigManager.getInstance().expiredDialogBtnDesc)
            .setExpiredSoonDay(expiredDay.toInt())
            .show()

    }

    /**
     * Returns true and runs the optional callback only when a current device exists and its status
     * is not STATUS_SYNCING. Otherwise it shows the syncing dialog or the bind dialog and returns
     * false.
     */
    fun checkToolCanRun(canUseToolCallback: (() -> Unit)? = null): Boolean {
        val device = DeviceManager.getInstance().getCurrentDevice()
        if (device != null) {
            if (device.status != Device.STATUS_SYNCING) {
                canUseToolCallback?.invoke()
                return true
            } else {
                mDeviceSyncingDialog.show()
            }
        } else {
            mDeviceBindDialog.show()
        }
        return false
    }



    /** 禁止沉浸式状态栏  **/
    override fun isImmersiveStatusBar(): Boolean {
            return false
    }






}
