/*
 * Base screen for editing an app limit rule: a radio group picks the limit type, a horizontal list
 * holds the chosen apps and a vertical list holds time rules added or edited through
 * AppRuleTimeDialog. initTypeSelect overwrites the radio button ids with the BLOCK,
 * SCHEDULED_ACCESS and SCHEDULED_BLOCK constants, so every later lookup of checkedRadioButtonId
 * compares against those constants. Most edits to apps or rules recompute whether the save button
 * is enabled. Subclasses supply the add-app click and the save action, and mViewModel is only set
 * once initViewModel has run.
 */
package com.ellerix.kidsguard.home.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.activity.BlockTypeTipsActivity
import com.ellerix.kidsguard.home.adapter.AppLimitSetRuleAppAdapter
import com.ellerix.kidsguard.home.adapter.AppLimitsEditRuleRvAdapter
import com.ellerix.kidsguard.home.data.AppBean
import com.ellerix.kidsguard.home.data.AppLimitBean
import com.ellerix.kidsguard.home.databinding.FragmentApplimitSetruleBinding
import com.ellerix.kidsguard.home.view.AppRuleTimeDialog
import com.ellerix.kidsguard.home.view.OnAppLimitsTimeCallBack
import com.ellerix.kidsguard.home.viewmodel.AppLimitSetRuleViewModel
import service.FirebaseAnalyticsUtil

abstract class AppLimitSetRuleBaseFragment: BaseMVVMFragment() {
    /**
     * These values become the view ids of the three radio buttons and are also passed to the rule
     * adapter as its duration type.
     */
    companion object {
        const val BLOCK = 1
        const val SCHEDULED_ACCESS = 2
        const val SCHEDULED_BLOCK = 3
    }
    /**
     * The binding is inflated on first access, and its root serves as the fragment layout.
     */
    val mBinding by lazy { FragmentApplimitSetruleBinding.inflate(layoutInflater) }
    val mAppsAdapter by lazy { AppLimitSetRuleAppAdapter(requireActivity()) }
    val mRuleAdapter by lazy { AppLimitsEditRuleRvAdapter(requireActivity()) }
    lateinit var mViewModel: AppLimitSetRuleViewModel;
    /**
     * One delete dialog is shared by all removals; showDelDialog replaces its listener on each
     * call.
     */
    val dialog by lazy {
        CommonDialog(requireActivity()).apply {
            setTvTitle(R.string.schedule_del_title)
            setTvOkBg(R.drawable.bg_btn_red)
            setTvCancel(R.string.cancel)
            setTvOk(R.string.delete)
        }
    }

    override fun setRootLayout(): ConstraintLayout {
        return mBinding.root
    }

    /**
     * The observers are tied to this fragment's lifecycle, so toast and loading updates stop when
     * it is destroyed.
     */
    override fun initViewModel(): ViewModel {
        mViewModel = ViewModelProvider(this)[AppLimitSetRuleViewModel::class.java]
        mViewModel.toastLiveData.observe(this) { toast(it) }
        mViewModel.loadingLiveData.observe(this) { if(it) showLoading() else hideLoading() }
        return mViewModel
    }

    /**
     * No extra is added when no button is checked. For example, checked id 3 (SCHEDULED_BLOCK)
     * sends key_page 1.
     */
    fun finishToTypedPage() {
        activity?.apply {
            val intent = Intent()

            // Page index of the result differs from the radio id order
            when(mBinding.rgType.checkedRadioButtonId) {
                BLOCK -> intent.putExtra("key_page", 0)
                SCHEDULED_ACCESS -> intent.putExtra("key_page", 2)
                SCHEDULED_BLOCK -> intent.putExtra("key_page", 1)
            }

            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initView() {
        setIsImmersive(false)
        initTypeSelect();
        initAdapter()

        mBinding.ivTips.setOnClickListener {
            FirebaseAnalyticsUtil.report("App_Block_Help")
            startActivity(Intent(requireActivity(), BlockTypeTipsActivity::class.java))
        }

        mBinding.tvAdd.setOnClickListener(addAppClick())

        mBinding.btnSave.setOnClickListener {
            maidian()
            saveClick()
        }
    }

    /**
     * Reports the selected type name for analytics; an unknown or missing checked id reports an
     * empty string.
     */
    fun maidian() {
        val type = when(mBinding.rgType.checkedRadioButtonId) {
            BLOCK -> "Block"
            SCHEDULED_ACCESS -> "Scheduled_Access"
            SCHEDULED_BLOCK -> "Scheduled_Block"
            else -> ""
        }
        FirebaseAnalyticsUtil.report("App_Block_Count", type)

        if (mBinding.rgType.checkedRadioButtonId != BLOCK) {
            // Only rules are counted, not the add entry. A null list reports null, and no rules
            // report an empty label; 1 rule and 2 to 3 rules get their own labels and anything
            // larger falls into the last one.
            val num: String? = when (mRuleAdapter.mDataList?.count { it.itemType != 2 }) {
                null -> null
                0 -> ""
                1 -> "1_Schedule"
                2, 3 -> "2_3_Schedules"
                else -> "More_Than_3"
            }

            FirebaseAnalyticsUtil.report("App_Block_Schedules", num.orEmpty())
        }
    }

    abstract fun addAppClick(): View.OnClickListener;

    abstract fun saveClick()

    /**
     * Edit mode shows the add-app button and lets the app adapter remove apps.
     */
    fun setIsEditMode(isEdit: Boolean) {
        if (isEdit) {
            mBinding.tvAdd.visibility = View.VISIBLE
        } else {
            mBinding.tvAdd.visibility = View.GONE
        }
        mAppsAdapter.setRemoveMode(isEdit)
    }

    private fun initAdapter() {
        mBinding.rvApps.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvApps.adapter = mAppsAdapter
        // Removing an app enables save even when no apps remain.
        mAppsAdapter.onAppRemove = {
            mBinding.btnSave.isEnabled = true
        }

        mBinding.rvRules.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        mBinding.rvRules.adapter = mRuleAdapter
        mRuleAdapter.setOnClick(object: AppLimitsEditRuleRvAdapter.OnClickCallback {
            override fun onAddClick() {
                addOrUpdateRuleItem(null)
            }
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(ruleInfo: AppLimitBean.RuleListBean) {
                addOrUpdateRuleItem(ruleInfo)
            }
            override fun onItemReMove(ruleInfo: AppLimitBean.RuleListBean, position: Int) {
                showDelDialog {
                    mRuleAdapter.removeItem(ruleInfo, position)
                    // The list also holds the add entry, so a size above 1 means at least one rule
                    // remains; for example, the add entry plus one rule gives 2.
                    mBinding.btnSave.isEnabled = mRuleAdapter.mDataList.size > 1
                }
            }
        })
        // The rule list starts empty and is replaced later by updateRuleList.
        mRuleAdapter.setDataList(ArrayList(1))
    }

    fun showDelDialog(onRemove: () -> Unit) {
        // Each dialog button dismisses the dialog first; only OK runs the removal passed in the
        // latest call.
        dialog.setOnclickListener(object : CommonDialog.OnClickListener {
            override fun ok() {
                dialog.dismiss()
                onRemove()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        });
        dialog.show();
    }

    /**
     * The ids must be reassigned before the listener and before any checkedRadioButtonId lookup;
     * otherwise the comparisons with the constants fail.
     */
    private fun initTypeSelect() {
        mBinding.rbBlock.id = BLOCK
        mBinding.rbScheduledAccess.id = SCHEDULED_ACCESS
        mBinding.rbScheduledBlock.id = SCHEDULED_BLOCK
        mBinding.rgType.setOnCheckedChangeListener { _, id ->
            when (id) {
                BLOCK -> {
                    setRuleGone(true);
                    mRuleAdapter.setDurType(BLOCK);
                }
                SCHEDULED_ACCESS -> {
                    setRuleGone(false);
                    mRuleAdapter.setDurType(SCHEDULED_ACCESS)
                }
                SCHEDULED_BLOCK -> {
                    setRuleGone(false);
                    mRuleAdapter.setDurType(SCHEDULED_BLOCK);
                }
            }
        }
    }

    /**
     * Plain block needs no schedules, so saving is always allowed. The scheduled types need
     * itemCount above 1, meaning at least one rule besides the add entry.
     */
    private fun setRuleGone(isGone: Boolean) {
        if (isGone) {
            mBinding.cdTitleTime.visibility = View.GONE
            mBinding.tvTitleTime.visibility = View.GONE
            mBinding.rvRules.visibility = View.GONE

            mBinding.btnSave.isEnabled = true
        } else {
            mBinding.cdTitleTime.visibility = View.VISIBLE
            mBinding.tvTitleTime.visibility = View.VISIBLE
            mBinding.rvRules.visibility = View.VISIBLE

            mBinding.btnSave.isEnabled = mRuleAdapter.itemCount > 1
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addOrUpdateRuleItem(ruleInfo: AppLimitBean.RuleListBean?) {
        // onSave returns true whenever the input is rejected and false once the rule has been
        // added or updated.
        val dialog = AppRuleTimeDialog(object: OnAppLimitsTimeCallBack {
            override fun onSave( startPeriod: String,
                 endPeriod: String,
                 dur: IntArray,
                 weekDay: String,
                 weekStr: String): Boolean {
                // A rule without any selected week days is rejected before anything is checked or
                // changed.
                if (weekDay.isBlank()) {
                    toast(R.string.week_blank)
                    return true
                }

                if (ruleInfo == null) {
                    // A new rule is refused if the adapter already holds one with the same week,
                    // start and end.
                    if (mRuleAdapter.checkHasEqual(weekDay, startPeriod, endPeriod)) {
                        toast(R.string.week_equal)
                        return true
                    }
                    mBinding.btnSave.isEnabled = true
                    mRuleAdapter.addItem(AppLimitBean.RuleListBean().apply {
                        start_period = startPeriod;
                        end_period = endPeriod;
                        week = weekDay;
                        status = 1
                    })
                } else {
                    // Edits that change the rule go through the same duplicate check as new rules.
                    val isChanged = weekDay != ruleInfo.week || startPeriod != ruleInfo.start_period || endPeriod != ruleInfo.end_period
                    // An edit that leaves all three fields unchanged skips the check, since it
                    // would otherwise match itself.
                    if (isChanged && mRuleAdapter.checkHasEqual(weekDay, startPeriod, endPeriod)) {
                        toast(R.string.week_equal)
                        return true
                    }
                    // The bean is changed in place, so the adapter's list sees the new values
                    // without a replacement.
                    ruleInfo.apply {
                        start_period = startPeriod;
                        end_period = endPeriod;
                        week = weekDay;
                    }
                    mBinding.btnSave.isEnabled = true
                    // The row is found by indexOf on the same bean object that was just changed.
                    mRuleAdapter.notifyItemChanged(mRuleAdapter.mDataList.indexOf(ruleInfo))
                }

                return false
            }

        })

        // Only scheduled block gets the block-time title; any other type gets the access-time
        // title.
        if (ruleInfo == null) {
            val dialogTitle = if (mBinding.rbScheduledBlock.isChecked) getString(R.string.dur_type_block_time_dialog) else getString(R.string.dur_type_access_time_dialog)
            dialog.showWithTitle(childFragmentManager, dialogTitle)
        } else {
            val dialogTitle = if (mBinding.rbScheduledBlock.isChecked) getString(R.string.dur_type_block_time_dialog) else getString(R.string.dur_type_access_time_dialog)
            // Editing prefills the dialog with the rule's current period and week.
            dialog.showWithTitle(childFragmentManager, dialogTitle, ruleInfo.start_period, ruleInfo.end_period, ruleInfo.week);
        }
    }

    /**
     * Any OK result is treated as a return from app selection, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // Apps returned by the app selection page
            val selectedApps = data!!.getParcelableArrayListExtra<AppBean>("selected_apps")
            updateAppList(selectedApps!!)
        }
    }

    /**
     * Replaces the app list; save is enabled only when at least one app is given.
     */
    fun updateAppList(apps: List<AppBean>) {
        mAppsAdapter.setDataList(apps)
        mBinding.btnSave.isEnabled = apps.isNotEmpty()
    }

    /**
     * Replaces the rule list; save is enabled only when the given list is not empty.
     */
    fun updateRuleList(rules: List<AppLimitBean.RuleListBean>) {
        mRuleAdapter.setDataList(rules);
        mBinding.btnSave.isEnabled = rules.isNotEmpty()
    }

}
