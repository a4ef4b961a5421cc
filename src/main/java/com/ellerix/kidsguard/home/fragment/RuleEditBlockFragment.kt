/*
 * Opens the block-rule editor for the list of always-unavailable groups given to newInstance.
 * initView merges every group's apps into one list and records the groups' restriction ids as a
 * comma-joined string in mOriginIds, which addAppClick hands to the app picker. On save,
 * editBlockGroup receives the checked type, both current lists and the ids from getDelIds, and
 * saveSuccess then calls finishToTypedPage.
 */
package com.ellerix.kidsguard.home.fragment

import android.os.Bundle
import android.view.View
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.activity.AppLimitSetAppActivity
import com.ellerix.kidsguard.home.data.AppBean
import com.ellerix.kidsguard.home.data.AppLimitBean.AlwaysUnavailableDataBean

class RuleEditBlockFragment : AppLimitSetRuleBaseFragment() {

    /**
     * Filled in initView; for example, groups with ids 5 and 9 give "5,9".
     */
    private val mOriginIds = StringBuilder()

    var blockBeanList: ArrayList<AlwaysUnavailableDataBean>? = null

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
        blockBeanList = arguments?.getParcelableArrayList("always_block_bean")


        if (blockBeanList != null) {
            val dataList = ArrayList<AppBean>()
            // The !! is needed because blockBeanList is a mutable property, so the null check
            // above cannot smart-cast it.
            blockBeanList!!.forEach { bean ->
                mOriginIds.append(bean.app_restriction_id).append(",")
                dataList.addAll(bean.application_data)
            }
            updateAppList(dataList)

            // drop the trailing comma
            if (mOriginIds.isNotEmpty()) {
                // The guard matters because on an empty builder delete(-1, 0) would throw.
                mOriginIds.delete(mOriginIds.length - 1, mOriginIds.length)
            }
            setIsEditMode(true)
            mBinding.rbBlock.isChecked = true
        }
    }

    override fun saveClick() {
        val type = mBinding.rgType.checkedRadioButtonId
        mViewModel.editBlockGroup(type, mAppsAdapter.mDataList, mRuleAdapter.mDataList, getDelIds())
    }

    /**
     * Joins with commas the restriction id of each original group whose first app's id appears in
     * the current app list, and skips groups that have no apps. For example, group 5 whose first
     * app has id 12 gives "5" while app 12 is still listed. With no original groups or no matches
     * the result is an empty string. A group is appended once per matching entry, so repeated app
     * ids repeat its id.
     */
    fun getDelIds(): String {
        val del = StringBuilder()
        blockBeanList?.let { beanList ->
            beanList.forEach { bean ->
                if (bean.application_data.isNotEmpty()) {
                    mAppsAdapter.mDataList.forEach { appBean ->
                        if (appBean.id == bean.application_data[0].id) {
                            del.append(bean.app_restriction_id).append(",")
                        }
                    }
                }
            }
        }
        if (del.isNotEmpty()) {
            del.delete(del.length - 1, del.length)
        }
        return del.toString()
    }

    override fun addAppClick(): View.OnClickListener {
        return View.OnClickListener {
            AppLimitSetAppActivity.start(requireActivity(), mOriginIds.toString(), mAppsAdapter.mDataList)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(bean: ArrayList<AlwaysUnavailableDataBean>): RuleEditBlockFragment {
            return RuleEditBlockFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("always_block_bean", bean)
                }
            }
        }

    }

}
