/*
 * Shows a selectable list of apps for an app-limit rule and either returns the choice to the
 * calling activity or moves on to rule setup. initView reads the arguments, wires the listeners
 * and asks the activity-scoped AppLimitListViewModel to load apps, either by group id or by an app
 * id string. The view model's appListLiveData fills the adapter. The adapter's select-all and
 * selected-count LiveData then drive the checkbox and the button. mViewModel is lateinit, so
 * initViewModel must run before initView.
 */
package com.ellerix.kidsguard.home.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.activity.AppLimitSetRuleActivity
import com.ellerix.kidsguard.home.adapter.AppLimitsSelectAppAdapter
import com.ellerix.kidsguard.home.databinding.FragmentApplimitSelectAppBinding
import com.ellerix.kidsguard.home.viewmodel.AppLimitListViewModel

class AppLimitSelectAppFragment : BaseMVVMFragment() {

    /**
     * Stays DEFAULT_ID unless the arguments carry a non-zero group_id.
     */
    var mId: Int = DEFAULT_ID
    var mAppIds: String? = null
    var mPreSelectIds: IntArray? = null
    /**
     * Inflated on first access, so it needs an attached fragment for layoutInflater.
     */
    private val mBinding: FragmentApplimitSelectAppBinding by lazy {
        FragmentApplimitSelectAppBinding.inflate(
            layoutInflater
        )
    }

    private lateinit var mViewModel: AppLimitListViewModel
    /**
     * requireContext throws if this is first read before the fragment is attached.
     */
    val appAdapter: AppLimitsSelectAppAdapter by lazy { AppLimitsSelectAppAdapter(requireContext()) }

    fun initIntentData() {
        arguments?.let { bundle ->
            mPreSelectIds = bundle.getIntArray("selected_ids")
            // Bundle.getInt returns 0 for a missing key, so this is never null. A value of 0 is
            // treated as "no group".
            val id: Int? = bundle.getInt("group_id")
            if (id != 0 && id != null) {
                mId = id
            }
            mAppIds = bundle.getString("selected_apps")
        }

        // A selected_ids array marks edit mode: the button reads save and the title group is
        // hidden. Without it the button reads next and the title shows.
        mPreSelectIds?.let {
            mBinding.btnNext.setText(R.string.save)
            mBinding.gpTitle.visibility = View.GONE
        } ?: run {
            mBinding.btnNext.setText(R.string.app_next)
            mBinding.gpTitle.visibility = View.VISIBLE
        }
    }

    override fun setRootLayout(): ConstraintLayout {
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        mViewModel =
            ViewModelProvider(requireActivity()).get(AppLimitListViewModel::class.java)
        // Non-empty lists enable select-all. An empty or null list shows the empty text and
        // disables both controls.
        mViewModel.appListLiveData.observe(this, { list ->
            if (list != null && list.size > 0) {
                appAdapter.setDataList(list)
                if (appAdapter.mDataList.size > 0) {
                    mBinding.tvEmpty.visibility = View.GONE
                    mBinding.cbbSelectAll.isEnabled = true
                    // This is an initial state only; the selectedSize observer below overrides it
                    // whenever the selection count changes.
                    mBinding.btnNext.isEnabled = mId != DEFAULT_ID
                } else {
                    mBinding.tvEmpty.visibility = View.VISIBLE
                    mBinding.cbbSelectAll.isEnabled = false
                    mBinding.btnNext.isEnabled = false
                }
            } else {
                mBinding.tvEmpty.visibility = View.VISIBLE
                mBinding.cbbSelectAll.isEnabled = false
                mBinding.btnNext.isEnabled = false
            }
        })
        appAdapter.isSelectAll.observe(this, {
            mBinding.cbbSelectAll.isChecked = it
        })
        appAdapter.selectedSize.observe(this, {
            // For example, selecting two apps enables the button, and deselecting both disables
            // it.
            mBinding.btnNext.isEnabled = it > 0
        })
        return mViewModel
    }

    override fun initView() {
        setIsImmersive(false)
        initIntentData()
        mBinding.cbbSelectAll.setOnClickListener { appAdapter.setSelectAllApp(mBinding.cbbSelectAll.isChecked) }
        mBinding.btnNext.setOnClickListener {
            val selected = appAdapter.getSelected()
            // An existing group or an app id string means the caller wants the picked apps back as
            // a result. Only the type-only path, from newInstance(type), opens
            // AppLimitSetRuleActivity.
            if (mId != DEFAULT_ID || !mAppIds.isNullOrBlank()) {
                activity?.apply {
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("selected_apps", selected)
                    setResult(Activity.RESULT_OK, intent)
                }
                activity?.finish()

                return@setOnClickListener
            }

            // Falls back to 1 only when arguments are null. A bundle without the key yields 0.
            val type = arguments?.getInt("selected_type") ?: 1
            AppLimitSetRuleActivity.start(requireActivity(), selected, type)
        }
        mBinding.rvApps.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvApps.adapter = appAdapter

        if (mAppIds.isNullOrBlank()) {
            mViewModel.getAppGroupData(mId, mPreSelectIds)
        } else {
            // Not null here, because the blank check above failed.
            mViewModel.getAppGroupData(mAppIds!!, mPreSelectIds)
        }
        // Starts disabled until the observers above enable it.
        mBinding.btnNext.isEnabled = false
    }

    companion object {
        const val DEFAULT_ID = -1

        fun newInstance(type: Int): AppLimitSelectAppFragment {
            val fragment = AppLimitSelectAppFragment()
            val args = Bundle()
            args.putInt("selected_type", type)
            fragment.arguments = args
            return fragment
        }

        /**
         * A null groupId leaves arguments unset, so the fragment then behaves like
         * newInstance(type) with type 1.
         */
        fun newInstance(groupId: Int?, appids: IntArray?): AppLimitSelectAppFragment {
            val fragment = AppLimitSelectAppFragment()
            groupId?.let {
                val args = Bundle()
                args.putIntArray("selected_ids", appids)
                args.putInt("group_id", groupId)
                fragment.arguments = args
            }
            return fragment
        }

        fun newInstance(blockIds: String, appids: IntArray?): AppLimitSelectAppFragment {
            val fragment = AppLimitSelectAppFragment()
            val args = Bundle()
            args.putIntArray("selected_ids", appids)
            args.putString("selected_apps", blockIds)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only forwards to the superclass; no result is read here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


}
