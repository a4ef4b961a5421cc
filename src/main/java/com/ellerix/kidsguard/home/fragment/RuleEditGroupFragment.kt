/*
 * Opens the editor for one scheduled group, taken from the available or unavailable bean that the
 * matching factory put in the arguments. initView loads that group's apps and rules in edit mode,
 * checks the radio button for its kind and keeps its restriction id in mGroupId. That id is then
 * passed to editGroup on save and to the app picker in addAppClick.
 */
package com.ellerix.kidsguard.home.fragment

import android.view.View
import androidx.core.os.bundleOf
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.activity.AppLimitSetAppActivity
import com.ellerix.kidsguard.home.data.AppLimitBean.ParttimeAvailableDataBean
import com.ellerix.kidsguard.home.data.AppLimitBean.ParttimeUnavailableDataBean

class RuleEditGroupFragment : AppLimitSetRuleBaseFragment() {

    /**
     * Stays 0 when the arguments hold neither bean.
     */
    private var mGroupId = 0

    override fun initView() {
        mBinding.toolbarTitle.init(R.string.edit_app_block_title) {
            activity?.finish()
        }
        mBinding.gpTitle.visibility = View.GONE

        super.initView()

        mViewModel.saveSuccess.observe(this) {
            finishToTypedPage()
        }

        @Suppress("DEPRECATION")
        val availableBean: ParttimeAvailableDataBean? = arguments?.getParcelable("Available_bean")

        if (availableBean != null) {
            mGroupId = availableBean.app_restriction_id
            val dataList = availableBean.application_data
            updateAppList(dataList)
            val ruleList = availableBean.rule_list
            updateRuleList(ruleList)
            setIsEditMode(true)
            mBinding.rbScheduledAccess.isChecked = true
        }

        @Suppress("DEPRECATION")
        val unavailableBean: ParttimeUnavailableDataBean? = arguments?.getParcelable("Unavailable_bean")

        // Checked after the available bean, so if both keys were present, this bean's id, lists
        // and radio button would be the ones left in place.
        if (unavailableBean != null) {
            mGroupId = unavailableBean.app_restriction_id
            val dataList = unavailableBean.application_data
            updateAppList(dataList)
            val ruleList = unavailableBean.rule_list
            updateRuleList(ruleList)
            setIsEditMode(true)
            mBinding.rbScheduledBlock.isChecked = true
        }
    }

    override fun saveClick() {
        val type = mBinding.rgType.checkedRadioButtonId
        mViewModel.editGroup(mGroupId, type, mAppsAdapter.mDataList, mRuleAdapter.mDataList)
    }

    override fun addAppClick(): View.OnClickListener {
        return View.OnClickListener {
            AppLimitSetAppActivity.start(requireActivity(), mGroupId, mAppsAdapter.mDataList)
        }
    }

    companion object {

        /**
         * Each factory stores a single key, so only one of the two branches in initView runs.
         */
        @JvmStatic
        fun newInstanceAvailable(bean: ParttimeAvailableDataBean): RuleEditGroupFragment {
            return RuleEditGroupFragment().apply {
                arguments = bundleOf("Available_bean" to bean)
            }
        }

        @JvmStatic
        fun newInstanceUnavailable(bean: ParttimeUnavailableDataBean): RuleEditGroupFragment {
            return RuleEditGroupFragment().apply {
                arguments = bundleOf("Unavailable_bean" to bean)
            }
        }

    }

}
