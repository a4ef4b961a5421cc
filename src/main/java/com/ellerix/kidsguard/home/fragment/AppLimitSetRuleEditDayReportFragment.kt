/*
 * Lets the user edit the limit rule of one app. It loads the app by package name through the view
 * model, shows its icon, name, rule type and time rules, and saves them back. The three radio
 * buttons get the ids 1, 2 and 3, so the group's checked id serves directly as the rule type sent
 * on save and decides which views show. Time rules are added, edited and removed in the adapter
 * through a time dialog and a confirm dialog, and the save button's enabled state is recomputed
 * after each change. After a successful save, the container activity opens at the page for the
 * chosen type and this screen closes.
 */
package com.ellerix.kidsguard.home.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.activity.AppLimitContainerActivity
import com.ellerix.kidsguard.home.adapter.AppLimitsEditRuleRvAdapter
import com.ellerix.kidsguard.home.data.AppBean
import com.ellerix.kidsguard.home.data.AppLimitBean
import com.ellerix.kidsguard.home.databinding.FragmentApplimitSetruleDayreportBinding
import com.ellerix.kidsguard.home.view.AppRuleTimeDialog
import com.ellerix.kidsguard.home.view.OnAppLimitsTimeCallBack
import com.ellerix.kidsguard.home.viewmodel.AppLimitDayReportSetRuleViewModel
import com.ellerix.kidsguard.util.GlideUtil

class AppLimitSetRuleEditDayReportFragment : BaseMVVMFragment() {
    /**
     * Bundle key shared by setAppPackageName and initData, which must use the same key for the
     * package name to be found.
     */
    private val Key_App_PackAgeName = "Apps_package_name"
    private val mBinding: FragmentApplimitSetruleDayreportBinding by lazy {
        FragmentApplimitSetruleDayreportBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in initViewModel; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: AppLimitDayReportSetRuleViewModel
    /**
     * Set only from the first entry of the loaded application_data; while it is null, save shows a
     * toast instead of calling the view model.
     */
    var appBean: AppBean? = null
    val mRuleAdapter: AppLimitsEditRuleRvAdapter by lazy {
        AppLimitsEditRuleRvAdapter(
            requireActivity()
        )
    }
    /**
     * Empty list handed to the adapter in initAdapter, so the list starts with no rules until
     * loaded data replaces it.
     */
    var rulelist: ArrayList<AppLimitBean.RuleListBean> = ArrayList()

    /**
     * These values also become the radio button ids in initTypeSelect and are the rule type passed
     * to editApp.
     */
    companion object {
        const val BLOCK = 1
        const val SCHEDULED_ACCESS = 2
        const val SCHEDULED_BLOCK = 3
    }

    override fun setRootLayout(): ConstraintLayout {
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        mViewModel =
            ViewModelProvider(this).get(AppLimitDayReportSetRuleViewModel::class.java)
        mViewModel.toastLiveData.observe(this) {
            toast(it)
        }
        mViewModel.loadingLiveData.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        // Maps the saved type to a container page: BLOCK to 0, SCHEDULED_BLOCK to 1 and
        // SCHEDULED_ACCESS to 2. For example, saving with scheduled access checked opens page 2
        // and then finishes this activity. If the fragment is detached, activity?.let skips all of
        // it.
        mViewModel.success.observe(this) {
            if (it) {
                toast(R.string.save_success)
                activity?.let { mActivity ->
                    when (mBinding.rgType.checkedRadioButtonId) {
                        BLOCK -> {
                            AppLimitContainerActivity.startToPage(requireActivity(), 0)
                        }
                        SCHEDULED_ACCESS -> {
                            AppLimitContainerActivity.startToPage(requireActivity(), 2)
                        }
                        SCHEDULED_BLOCK -> {
                            AppLimitContainerActivity.startToPage(requireActivity(), 1)
                        }
                    }
                    mActivity.finish()
                }
            }
        }

        // Only the first app in application_data is used; if the list is null or empty, nothing is
        // shown and appBean stays null.
        mViewModel.mAppBeanLiveData.observe(this) { mAppBean ->
            if (mAppBean != null) {
                if (mAppBean.application_data != null && mAppBean.application_data.size > 0) {
                    appBean = mAppBean.application_data[0]
                    GlideUtil.DisplayImagesLoad(appBean!!.icon, mBinding.ivAppIcon)
                    mBinding.tvAppName.text = appBean!!.app_name
                    if (mAppBean.rule_list != null)
                        mRuleAdapter.setDataList(mAppBean.rule_list)
                    // Checking a button fires the group listener, which shows or hides the rule
                    // views and sets the adapter's type; a null type falls back to BLOCK.
                    mBinding.rgType.check(if (mAppBean.type == null) BLOCK else mAppBean.type)
                }
            }
        }
        return mViewModel
    }

    /**
     * initTypeSelect runs before initData starts the load, so the radio ids are already remapped
     * when the loaded type is checked.
     */
    override fun initView() {
        mBinding.toolbarTitle.init(R.string.edit_app_block_title) {
            activity?.finish()
        }
        initTypeSelect()
        initAdapter()

        // BLOCK sends no rules; the scheduled types send the adapter's current list, including
        // rules edited in place.
        mBinding.btnSave.setOnClickListener {
            if (appBean != null) {
                val type = mBinding.rgType.checkedRadioButtonId
                mViewModel.editApp(
                    type,
                    arrayListOf(appBean!!),
                    if (type == BLOCK) null else mRuleAdapter.mDataList
                )
            } else toast(R.string.app_not_exit)
        }

        initData()
    }

    /**
     * Replaces the whole arguments bundle, so it must be called before initView runs initData,
     * which reads the package name only once.
     */
    fun setAppPackageName(packageName: String) {
        val bundle = Bundle()
        bundle.putString(Key_App_PackAgeName, packageName)
        arguments = bundle
    }

    /**
     * Does nothing if no package name was set, so no app loads and save only shows the not-found
     * toast.
     */
    private fun initData() {
        if (arguments != null) {
            arguments?.getString(Key_App_PackAgeName)?.let {
                mViewModel.getSingleAppInfo(it)
            }
        }
    }

    private fun initAdapter() {
        mBinding.rvRules.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        mBinding.rvRules.adapter = mRuleAdapter
        mRuleAdapter.setOnClick(object : AppLimitsEditRuleRvAdapter.OnClickCallback {
            override fun onAddClick() {
                addOrUpdateRuleItem(null)
            }

            override fun onItemClick(ruleInfo: AppLimitBean.RuleListBean) {
                addOrUpdateRuleItem(ruleInfo)
            }

            // Removal waits for confirmation in the shared delete dialog; afterwards save stays
            // enabled only while the adapter's list holds more than one entry.
            override fun onItemReMove(ruleInfo: AppLimitBean.RuleListBean, position: Int) {
                showDelDialog {
                    mRuleAdapter.removeItem(ruleInfo, position)
                    //此类型必须有一条
                    mBinding.btnSave.isEnabled = mRuleAdapter.mDataList.size > 1
                }
            }
        })
        mRuleAdapter.setDataList(rulelist)
    }

    /**
     * Created once and reused; showDelDialog installs a new listener on each call, so only the
     * latest action runs on ok.
     */
    val dialog: CommonDialog by lazy {
        CommonDialog(requireActivity()).apply {
            setTvTitle(R.string.schedule_del_title)
            setTvCancel(R.string.cancel)
            setTvOk(R.string.ok)
        }
    }

    fun showDelDialog(action: () -> Unit) {
        dialog.setOnclickListener(object : CommonDialog.OnClickListener {
            override fun ok() {
                dialog.dismiss()
                action.invoke()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * The ids must be assigned before rgType.check is called with a type, because check finds
     * buttons by these ids.
     */
    private fun initTypeSelect() {
        mBinding.rbBlock.id = BLOCK
        mBinding.rbScheduledAccess.id = SCHEDULED_ACCESS
        mBinding.rbScheduledBlock.id = SCHEDULED_BLOCK

        mBinding.rgType.setOnCheckedChangeListener { radioGroup, checkId ->
            when (checkId) {
                BLOCK -> {
                    //block  不显示列表，
                    setRuleGone(true)
                    mRuleAdapter.setDurType(BLOCK)
                }
                SCHEDULED_ACCESS -> {
                    setRuleGone(false)
                    mRuleAdapter.setDurType(SCHEDULED_ACCESS)
                }
                SCHEDULED_BLOCK -> {
                    setRuleGone(false)
                    mRuleAdapter.setDurType(SCHEDULED_BLOCK)
                }
            }
        }
    }

    /**
     * When isBlock is true, the time title and list are hidden and save is always allowed;
     * otherwise the list shows and save requires the adapter's itemCount to be above 1.
     */
    private fun setRuleGone(isBlock: Boolean) {
        if (isBlock) {
            mBinding.cdTitleTime.visibility = View.GONE
            mBinding.tvTitleTime.visibility = View.GONE
            mBinding.rvRules.visibility = View.GONE
            mBinding.btnSave.isEnabled = true
        } else {
            mBinding.cdTitleTime.visibility = View.VISIBLE
            mBinding.tvTitleTime.visibility = View.VISIBLE
            mBinding.rvRules.visibility = View.VISIBLE

            //模式2.3 必须有一条计划，不可一个都没
            mBinding.btnSave.isEnabled = mRuleAdapter.itemCount > 1
        }
    }

    /**
     * A null ruleInfo means a new rule is added; otherwise the given rule is edited in place. When
     * onSave returns true, the dialog stays open so the input can be corrected.
     */
    private fun addOrUpdateRuleItem(ruleInfo: AppLimitBean.RuleListBean?) {
        val dialog = AppRuleTimeDialog(object : OnAppLimitsTimeCallBack {
            //返回true代表不关闭弹窗
            override fun onSave(
                startTime: String,
                endTime: String,
                dur: IntArray,
                weeks: String,
                weeksName: String
            ): Boolean {
                // An empty week selection is rejected before any duplicate check.
                if (weeks.isBlank()) {
                    toast(R.string.week_blank)
                    return true
                }
                if (ruleInfo == null) {
                    val hasEqual = mRuleAdapter.checkHasEqual(weeks, startTime, endTime)
                    if (hasEqual) {
                        toast(R.string.week_equal)
                        return true
                    }
                    mBinding.btnSave.isEnabled = true
                    mRuleAdapter.addItem(
                        AppLimitBean.RuleListBean().apply {
                            start_period = startTime
                            end_period = endTime
                            week = weeks
                            // New rules start with status 1.
                            status = 1
                        }
                    )
                } else {
                    // Edits that change the rule go through the same duplicate check as new rules.
                    val isChanged = weeks != ruleInfo.week || startTime != ruleInfo.start_period || endTime != ruleInfo.end_period
                    // The check is skipped for an unchanged rule, which would otherwise match
                    // itself in the adapter; reopening a rule and saving without edits just
                    // rewrites the same values.
                    val hasEqual = isChanged && mRuleAdapter.checkHasEqual(weeks, startTime, endTime)
                    if (hasEqual) {
                        toast(R.string.week_equal)
                        return true
                    }
                    ruleInfo.apply {
                        start_period = startTime
                        end_period = endTime
                        week = weeks
                    }
                    mBinding.btnSave.isEnabled = true
                    // The rule is the same object held in mDataList, so indexOf finds its position
                    // and only that row is refreshed.
                    mRuleAdapter.notifyItemChanged(mRuleAdapter.mDataList.indexOf(ruleInfo))
                }
                return false
            }
        })
        // Both branches pick the title the same way: block wording when scheduled block is
        // checked, access wording otherwise. Editing also fills the dialog with the rule's start,
        // end and week values.
        if (ruleInfo == null) {
            val title =
                if (mBinding.rbScheduledBlock.isChecked) getString(R.string.dur_type_block_time_dialog) else getString(
                    R.string.dur_type_access_time_dialog
                )
            dialog.showWithTitle(childFragmentManager, title)
        } else {
            val title =
                if (mBinding.rbScheduledBlock.isChecked) getString(R.string.dur_type_block_time_dialog) else getString(
                    R.string.dur_type_access_time_dialog
                )
            dialog.showWithTitle(
                childFragmentManager,
                title,
                ruleInfo.start_period,
                ruleInfo.end_period,
                ruleInfo.week
            )
        }
    }
}
