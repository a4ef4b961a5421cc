package com.ellerix.kidsguard.home.activity

import android.app.Activity
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.data.router.RoutePath
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.data.AppBean
import com.ellerix.kidsguard.home.data.AppLimitBean
import com.ellerix.kidsguard.home.databinding.ActivityApplimitSetRuleBinding
import com.ellerix.kidsguard.home.fragment.AppLimitSetRuleEditDayReportFragment
import com.ellerix.kidsguard.home.fragment.RuleAddFragment
import com.ellerix.kidsguard.home.fragment.RuleEditBlockFragment
import com.ellerix.kidsguard.home.fragment.RuleEditGroupFragment

/**
 * Hosts the rule page its extras ask for: a new rule for picked apps, the always-blocked apps, a
 * scheduled group, or (route with PACKAGE_NAME, from the usage report) one app's rule. A new rule
 * answers request 100, an edit 101 (the container only switches tabs on 101); both with key_page.
 */
@Route(path = RoutePath.Module_Home.APPLIMIT_SET_RULE)
class AppLimitSetRuleActivity : BaseMVVMActivity() {

    companion object {
        const val REQUEST_ADD = 100
        const val REQUEST_EDIT = 101
        private const val KEY_APPS = "apps"
        private const val KEY_TYPE = "type"
        private const val KEY_BLOCK = "block"
        private const val KEY_AVAILABLE = "available"
        private const val KEY_UNAVAILABLE = "unavailable"
        private const val KEY_PACKAGE_NAME = "PACKAGE_NAME"

        fun start(activity: Activity, apps: ArrayList<AppBean>, type: Int) {
            activity.startActivityForResult(Intent(activity, AppLimitSetRuleActivity::class.java)
                .putParcelableArrayListExtra(KEY_APPS, apps).putExtra(KEY_TYPE, type), REQUEST_ADD)
        }

        fun startBlock(activity: Activity, beans: ArrayList<AppLimitBean.AlwaysUnavailableDataBean>) {
            activity.startActivityForResult(Intent(activity, AppLimitSetRuleActivity::class.java)
                .putParcelableArrayListExtra(KEY_BLOCK, beans), REQUEST_EDIT)
        }

        fun start(activity: Activity, bean: AppLimitBean.ParttimeAvailableDataBean) {
            activity.startActivityForResult(Intent(activity, AppLimitSetRuleActivity::class.java)
                .putExtra(KEY_AVAILABLE, bean), REQUEST_EDIT)
        }

        fun start(activity: Activity, bean: AppLimitBean.ParttimeUnavailableDataBean) {
            activity.startActivityForResult(Intent(activity, AppLimitSetRuleActivity::class.java)
                .putExtra(KEY_UNAVAILABLE, bean), REQUEST_EDIT)
        }
    }

    private val mBinding by lazy { ActivityApplimitSetRuleBinding.inflate(layoutInflater) }

    override fun setRootLayout(): ConstraintLayout = mBinding.root

    override fun initViewModel(): Nothing? = null

    @Suppress("DEPRECATION")
    override fun initView() {
        val packageName = intent.getStringExtra(KEY_PACKAGE_NAME)
        val apps = intent.getParcelableArrayListExtra<AppBean>(KEY_APPS)
        val block = intent.getParcelableArrayListExtra<AppLimitBean.AlwaysUnavailableDataBean>(KEY_BLOCK)
        val available = intent.getParcelableExtra<AppLimitBean.ParttimeAvailableDataBean>(KEY_AVAILABLE)
        val unavailable = intent.getParcelableExtra<AppLimitBean.ParttimeUnavailableDataBean>(KEY_UNAVAILABLE)
        val fragment: Fragment = when {
            packageName != null -> AppLimitSetRuleEditDayReportFragment().apply { setAppPackageName(packageName) }
            block != null -> RuleEditBlockFragment.newInstance(block)
            available != null -> RuleEditGroupFragment.newInstanceAvailable(available)
            unavailable != null -> RuleEditGroupFragment.newInstanceUnavailable(unavailable)
            else -> RuleAddFragment.newInstance(apps ?: arrayListOf(), intent.getIntExtra(KEY_TYPE, 1))
        }
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commitNow()
    }

    /** The app picker (request 1003) answers here; its apps go to the rule page. */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1003) supportFragmentManager.findFragmentById(R.id.fl_container)?.onActivityResult(requestCode, resultCode, data)
    }
}
