/*
 * Shows one page of app-limit rules for the current device, chosen by the stored list type, in a
 * RecyclerView whose adapter tracks which rows are checked. Rule data comes from an
 * AppLimitListViewModel scoped to the host activity, so every page on that activity observes the
 * same AppLimitBean and loadTypedData takes only its own slice. Tapping a row or the add button
 * opens the rule or app editors. In delete mode, the select-all box and the edit and delete
 * buttons act on the adapter's checked rows, and deleteGroup sends the checked ids to the server
 * before removing those rows locally. initView reads the lateinit mBinding and mViewModel, so
 * setRootLayout and initViewModel must run before it.
 */
package com.ellerix.kidsguard.home.fragment

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.websocket.RuleUpdateHelper
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.activity.AppLimitContainerActivity
import com.ellerix.kidsguard.home.activity.AppLimitSetAppActivity
import com.ellerix.kidsguard.home.activity.AppLimitSetRuleActivity
import com.ellerix.kidsguard.home.adapter.AppLimitsListRvAdapter
import com.ellerix.kidsguard.home.data.AppLimitBean
import com.ellerix.kidsguard.home.data.HomeApi
import com.ellerix.kidsguard.home.databinding.FragmentApplimitListPageBinding
import com.ellerix.kidsguard.home.viewmodel.AppLimitListViewModel
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch

/**
 * One page of app-limit rules, with listType being one of the three Type_ constants below;
 * loadTypedData and getTitle both branch on it. It is kept in the arguments, so a page the
 * fragment manager restores keeps its type.
 */
class AppLimitsListPageFragment() : BaseMVVMFragment() {

    constructor(listType: Int) : this() {
        arguments = bundleOf("list_type" to listType)
    }

    /**
     * requireArguments throws if no arguments were set. getInt returns 0 for a missing key, and 0
     * matches none of the Type_ constants.
     */
    val listType: Int
        get() = requireArguments().getInt("list_type")

    companion object {
        const val Type_AlwaysUnavailable = 1

        const val Type_partTimeAvailable = 2

        const val Type_partTimeUnavailable = 3

    }

    internal lateinit var mBinding: FragmentApplimitListPageBinding

    lateinit var mViewModel: AppLimitListViewModel


    /**
     * Created on first use through requireActivity, so the first access must come after the
     * fragment is attached.
     */
    internal val adapter: AppLimitsListRvAdapter by lazy {
        AppLimitsListRvAdapter(requireActivity())
    }

    /**
     * Built once and reused; showDelDialog swaps in a new listener on each call.
     */
    val dialog: CommonDialog by lazy {
        CommonDialog(requireActivity()).apply {
            setTvTitle(R.string.rule_del_title)
            setTvCancel(R.string.cancel)
            setTvOkBg(R.drawable.bg_btn_red)
            setTvOk(R.string.delete)
        }
    }

    /**
     * Counts of 0 and 1 are both treated as empty, in line with the select-count callback, which
     * treats itemCount - 1 as the number of selectable rows.
     */
    fun dataIsEmpty(): Boolean {
        return adapter.itemCount == 1 || adapter.itemCount == 0
    }

    override fun setRootLayout(): View {
        mBinding = FragmentApplimitListPageBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel? {
        // Scoping to the activity means sibling pages get the same ViewModel instance and share
        // one appLimitLiveData.
        mViewModel =
            ViewModelProvider(requireActivity()).get(AppLimitListViewModel::class.java)
        return mViewModel
    }

    override fun initView() {
        mBinding.rlList.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.rlList.adapter = adapter

        mBinding.btnAddAppLimits.setOnClickListener {
            AppLimitSetAppActivity.start(requireActivity(), listType)
        }

        adapter.setOnItemClick(object : AppLimitsListRvAdapter.onItemClick {
            override fun click(data: AppLimitBean.AlwaysUnavailableDataBean) {
                // An always-unavailable rule opens through startBlock as a one-element list, the
                // same entry point the edit button uses for several checked rows.
                AppLimitSetRuleActivity.startBlock(requireActivity(), arrayListOf(data))
            }

            override fun click(data: AppLimitBean.ParttimeAvailableDataBean) {
                AppLimitSetRuleActivity.start(requireActivity(), data)
            }

            override fun click(data: AppLimitBean.ParttimeUnavailableDataBean) {
                AppLimitSetRuleActivity.start(requireActivity(), data)
            }

        })

        // Both stay disabled until the select-count callback reports at least one checked row.
        mBinding.btnEdit.isEnabled = false
        mBinding.btnDelete.isEnabled = false

        // With itemCount 5, four checked rows enable both buttons and tick select-all, while two
        // checked rows enable them and leave select-all unticked.
        adapter.setSelectCountCallback {
            if (it == 0) {
                mBinding.btnEdit.isEnabled = false
                mBinding.btnDelete.isEnabled = false
                mBinding.cbSelectAll.isChecked = false
            } else if (it == (adapter.itemCount - 1)) {
                mBinding.btnEdit.isEnabled = true
                mBinding.btnDelete.isEnabled = true
                mBinding.cbSelectAll.isChecked = true
            } else {
                mBinding.btnEdit.isEnabled = true
                mBinding.btnDelete.isEnabled = true
                mBinding.cbSelectAll.isChecked = false
            }
        }

        // Each emission of user data re-checks VIP status and passes the result to the adapter.
        UserManager.getInstance().userLiveData.observe(this) {
            adapter.setIsVip(UserManager.getInstance().checkUserIsVip(it))
        }
        // Null emissions are skipped, so the list keeps whatever it showed last.
        mViewModel.appLimitLiveData.observe(this) {
            if (it != null) {
                loadTypedData(it)
            }
        }

        mBinding.cbSelectAll.setOnClickListener {
            // The click listener runs after the box has toggled, so isChecked is already the new
            // state.
            adapter.selectAll(mBinding.cbSelectAll.isChecked)
        }

        mBinding.btnDelete.setOnClickListener {
            showDelDialog {
                // The delete request is sent only after the user confirms in the dialog.
                deleteGroup(adapter.getCheckedIds())
            }
        }

        mBinding.btnEdit.setOnClickListener {
            AppLimitSetRuleActivity.startBlock(requireActivity(), adapter.getCheckedBlockItem())
        }
    }

    fun deleteGroup(checkedIds: String) {
        lifecycleScope.launch {
            // With no current device, the coroutine returns before any loading indicator appears,
            // and nothing changes.
            val device = DeviceManager.getInstance().currentDevice ?: return@launch
            // Both the success and error branches hide this loading indicator again.
            showCanNotCancelLoading()
            Api.with(HomeApi::class.java).deleteAppLimitGroup(device.device_id, checkedIds)
                .success {
                    // Announces the group change through RuleUpdateHelper after the server accepts
                    // the delete.
                    RuleUpdateHelper.postData("restrict_group_change")
                    // The lambda shows the empty label; removeCheckedItem decides when to call it.
                    adapter.removeCheckedItem {
                        mBinding.tvEmpty.visibility = View.VISIBLE
                    }

                    (activity as? AppLimitContainerActivity)?.changeToAddMode(dataIsEmpty())

                    toast(getString(R.string.delete_success))
                    hideLoading()
                }.error { _, msg ->
                    toast(msg)
                    hideLoading()
                }
        }
    }

    /**
     * Each type reads only its own list from the shared bean. A null or empty list clears the
     * adapter and shows the empty label, and an unknown listType leaves the page unchanged.
     */
    fun loadTypedData(bean: AppLimitBean) {
        if (listType == Type_AlwaysUnavailable) {
            val always_unavailable = bean.always_unavailable_data
            if (always_unavailable == null || always_unavailable.isEmpty()) {
                mBinding.tvEmpty.visibility = View.VISIBLE
                adapter.setDataEmpty()
            } else {
                mBinding.tvEmpty.visibility = View.GONE
                adapter.loadAlwaysUnavailableData(always_unavailable)
            }
        } else if (listType == Type_partTimeAvailable) {
            val parttime_available = bean.parttime_available_data
            if (parttime_available == null || parttime_available.isEmpty()) {
                mBinding.tvEmpty.visibility = View.VISIBLE
                adapter.setDataEmpty()
            } else {
                mBinding.tvEmpty.visibility = View.GONE
                adapter.loadPartTimeAvailableData(parttime_available)
            }
        } else if (listType == Type_partTimeUnavailable) {
            val parttime_unavailable = bean.parttime_unavailable_data
            if (parttime_unavailable == null || parttime_unavailable.isEmpty()) {
                mBinding.tvEmpty.visibility = View.VISIBLE
                adapter.setDataEmpty()
            } else {
                mBinding.tvEmpty.visibility = View.GONE
                adapter.loadPartTimeUnavailableData(parttime_unavailable)
            }
        }
    }

    /**
     * Throws for any other value, including the 0 that a missing argument yields.
     */
    fun getTitle(context: Context): String {
        return when (listType) {
            Type_AlwaysUnavailable -> {
                context.getString(R.string.type_block)
            }
            Type_partTimeAvailable -> {
                context.getString(R.string.type_scheduled_access)
            }
            Type_partTimeUnavailable -> {
                context.getString(R.string.type_scheduled_block)
            }
            else -> throw RuntimeException("position异常")
        }

    }

    /**
     * The edit button is shown only on the always-unavailable page, because its handler passes
     * checked rows to startBlock. Leaving delete mode just runs the transition back and leaves the
     * button's visibility as it was.
     */
    fun toDeleteMode(deleteMode: Boolean) {
        if (deleteMode) {
            if (listType == Type_AlwaysUnavailable) {
                mBinding.btnEdit.visibility = View.VISIBLE
            } else {
                mBinding.btnEdit.visibility = View.GONE
            }
            mBinding.root.transitionToEnd()
        } else {
            mBinding.root.transitionToStart()
        }

        // The adapter is told of the mode change in both directions.
        adapter.setDelete(deleteMode)
    }

    /**
     * Since the shared dialog's listener is replaced on each call, only the action passed most
     * recently runs on OK, and the dialog is dismissed before that action starts.
     */
    fun showDelDialog(invoke: () -> Unit) {
        dialog.setOnclickListener(object : CommonDialog.OnClickListener {
            override fun ok() {
                dialog.dismiss()
        invoke.invoke()
            }

            override fun cancel() {
                dialog.dismiss()
            }

        })
        dialog.show()
    }
}
