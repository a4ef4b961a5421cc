/*
 * Sets up the rule-creation screen from the app list and type code given to newInstance. initView
 * fills the app list in non-edit mode and checks the radio button that matches the type. saveClick
 * passes the checked button of rgType, with the current app and rule lists, to addAppRule, and a
 * later saveSuccess event calls finishToTypedPage.
 */
package com.ellerix.kidsguard.home.fragment

import android.os.Bundle
import android.view.View
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.data.AppBean

/**
 * Created through newInstance, so "app_beans" and "type" always arrive together in the
 * arguments; the public empty constructor is for the fragment manager, which restores them.
 */
class RuleAddFragment : AppLimitSetRuleBaseFragment() {

    override fun initView() {
        mBinding.toolbarTitle.init(R.string.applimit_block_mode_title) {
            activity?.finish()
        }

        super.initView()

        mViewModel.saveSuccess.observe(this) {
            finishToTypedPage()
        }

        @Suppress("DEPRECATION")
        val appBeans = arguments?.getParcelableArrayList<AppBean>("app_beans")

        if (appBeans != null) {
            updateAppList(appBeans)
            setIsEditMode(false)
            mBinding.rbBlock.isChecked = true
        }

        // getInt yields 0 when the key is absent, and the expression is null when there are no
        // arguments; either value matches no branch below unless it equals one of the constants.
        val type = arguments?.getInt("type")

        // This runs after the app-list branch, so a type equal to SCHEDULED_ACCESS sets
        // rbScheduledAccess after rbBlock was set above.
        when (type) {
            BLOCK -> mBinding.rbBlock.isChecked = true
            SCHEDULED_ACCESS -> mBinding.rbScheduledAccess.isChecked = true
            SCHEDULED_BLOCK -> mBinding.rbScheduledBlock.isChecked = true
        }
    }

    override fun saveClick() {
        val type = mBinding.rgType.checkedRadioButtonId
        // When the checked id equals BLOCK, null is sent in place of the rule list.
        mViewModel.addAppRule(
            type,
            mAppsAdapter.mDataList,
            if (type == BLOCK) null else mRuleAdapter.mDataList
        )
    }

    override fun addAppClick(): View.OnClickListener {
        return View.OnClickListener {
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: ArrayList<AppBean>, type: Int): RuleAddFragment {
            return RuleAddFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("app_beans", bean)
                    putInt("type", type)
                }
            }
        }
    }

}
