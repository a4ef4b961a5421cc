/*
 * Hosts a three-page ViewPager of app-limit lists with three tab views, and keeps the selected
 * tab, the pager position and the host activity's add mode in step. An AppLimitBean arrives
 * through a ViewModel shared with the activity. The first non-null value chooses the starting
 * page, from the key_page argument or else from the first non-empty list. Each later value shows
 * the VIP dialog to non-VIP users and tells the activity whether the visible list is empty.
 * initView needs mViewModel from initViewModel and runs setAdapter before it observes, so the
 * pager and tabs exist when data arrives.
 */
package com.ellerix.kidsguard.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.activity.AppLimitContainerActivity
import com.ellerix.kidsguard.home.adapter.AppLimitsListPagerAdapter
import com.ellerix.kidsguard.home.data.AppLimitBean
import com.ellerix.kidsguard.home.databinding.FragmentApplimitListBinding
import com.ellerix.kidsguard.home.viewmodel.AppLimitListViewModel
import com.ellerix.kidsguard.pay.dialog.VipDialog
import service.FirebaseAnalyticsUtil

class AppLimitListFragment : BaseMVVMFragment(), View.OnClickListener {
    /**
     * Inflated on first access; setRootLayout and every later use share this same binding.
     */
    private val mBinding by lazy { FragmentApplimitListBinding.inflate(layoutInflater) }
    override fun setRootLayout(): LinearLayout {
        return mBinding.root
    }

    lateinit var mViewModel: AppLimitListViewModel
    override fun initViewModel(): ViewModel {
        // Scoped to the activity, so any fragment in the same activity that asks for this
        // ViewModel gets the same instance and LiveData.
        mViewModel = ViewModelProvider(requireActivity())[AppLimitListViewModel::class.java]
        return mViewModel
    }

    private lateinit var mPageAdapter: AppLimitsListPagerAdapter
    /**
     * Separates the first LiveData value, which only picks the starting page, from later values,
     * which drive the VIP dialog and add mode.
     */
    var isFirstRequest = true

    /**
     * Built once on first use. Its button and price texts come from AppConfigManager, and a button
     * click reports an analytics conversion event.
     */
    val mVipDialog by lazy {
        VipDialog(requireActivity()).setBuyBtnText(AppConfigManager.getInstance().trialDialogBtnTitle)
            .setDayPriceText(AppConfigManager.getInstance().trialDialogBtnDesc)
            .apply {
                btnClick = {
                    FirebaseAnalyticsUtil.report("Conversion_By_Feature", "App_Block_Conv")
                }
            }
    }

    companion object {
        /**
         * The page is stored under "key_page"; passing -1 makes the first data value choose the
         * page through checkData.
         */
        fun newInstance(page: Int): AppLimitListFragment {
            val bundle = Bundle()
            bundle.putInt("key_page", page)
            val fragment = AppLimitListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Picks the first tab whose list has entries: 0, then 1, then 2. With all lists empty it falls
     * back to the page last passed to setCurrentItem, or 0 if none was passed yet.
     */
    fun checkData(app: AppLimitBean): Int {
        if (app.always_unavailable_data.isNotEmpty()) {
            return 0;
        }

        if (app.parttime_unavailable_data.isNotEmpty()) {
            return 1;
        }

        if (app.parttime_available_data.isNotEmpty()) {
            return 2
        }

        return if (page == -1) 0 else page
    }

    /**
     * The list index equals the pager position and the tab: 0 is tvBlock, 1 is tvSBlock and 2 is
     * tvSAccess. The list types given do not follow that order.
     */
    val fragments = mutableListOf<AppLimitsListPageFragment>(
        AppLimitsListPageFragment(AppLimitsListPageFragment.Type_AlwaysUnavailable),
        AppLimitsListPageFragment(AppLimitsListPageFragment.Type_partTimeUnavailable),
        AppLimitsListPageFragment(AppLimitsListPageFragment.Type_partTimeAvailable)
    )

    override fun initView() {
        setIsImmersive(false)
        setAdapter()
        setVipsStatusTips()
        // The observer is bound to this fragment's lifecycle, and null values are ignored.
        mViewModel.appLimitLiveData.observe(this) {
            if (it != null)
                if (isFirstRequest) {
                    isFirstRequest = false
                    // For example, newInstance(1) opens page 1 even if its list is empty; without
                    // the argument, a bean with only parttime_available_data opens page 2.
                    val keyPage = arguments?.getInt("key_page", -1) ?: -1
                    // false is passed on as the ViewPager smooth-scroll flag, so the first page
                    // appears without a slide animation.
                    setCurrentItem(if (keyPage == -1) checkData(it) else keyPage, false)
                } else {
                    // This runs on every later value, so a non-VIP user sees the dialog each time
                    // the data changes.
                    if (!UserManager.getInstance().checkUserIsVip()) {

                        mVipDialog.show()
                    }
                    val currentItem = mBinding.vpContent.currentItem
                    // Add mode is true when the list for the visible page is empty. For example,
                    // page 1 with an empty parttime_unavailable_data calls changeToAddMode(true).
                    // The cast requires the host to be AppLimitContainerActivity.
                    when (currentItem) {
                        0 -> {
                            (activity as AppLimitContainerActivity).changeToAddMode(if (it.always_unavailable_data.size > 0) false else true)
                        }
                        1 -> {
                            (activity as AppLimitContainerActivity).changeToAddMode(if (it.parttime_unavailable_data.size > 0) false else true)
                        }
                        2 -> {
                            (activity as AppLimitContainerActivity).changeToAddMode(if (it.parttime_available_data.size > 0) false else true)
                        }
                    }
                }
        }
    }

    private fun setVipsStatusTips() {
        // Checked again on each user change, so the banner shows for non-VIP users and hides as
        // soon as the user becomes VIP.
        UserManager.getInstance().userLiveData.observe(this) {
            if (!UserManager.getInstance().checkUserIsVip(it)) {
                // Tapping the span reports the same conversion event as the VIP dialog and then
                // navigates to the "/pay/buy" route through ARouter.
                mBinding.tvVipTips.setUrlText(
                    getString(R.string.vip_tips_text),
                    getString(R.string.vip_tips_text_span)
                ) {
                    FirebaseAnalyticsUtil.report("Conversion_By_Feature", "App_Block_Conv")
                    ARouter.getInstance().build("/pay/buy").navigation()
                }
                mBinding.tvVipTips.visibility = View.VISIBLE
            } else {
                mBinding.tvVipTips.visibility = View.GONE
            }
        }
    }


    fun setAdapter() {
        // childFragmentManager makes the three pages child fragments of this fragment.
        mPageAdapter = AppLimitsListPagerAdapter(
            childFragmentManager,
            requireActivity(),
            fragments
        )

        mBinding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the tabs and add mode in step when the user swipes. Any position above 1 is
            // treated as page 2, and only pages already added are asked whether their data is
            // empty.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        mBinding.tvSBlock.isSelected = false
                        mBinding.tvSAccess.isSelected = false
                        mBinding.tvBlock.isSelected = true
                        if (fragments[0].isAdded) {
                            (activity as AppLimitContainerActivity).changeToAddMode(
                                fragments[0].dataIsEmpty()
                            )
                        }
                    }
                    1 -> {
                        mBinding.tvSBlock.isSelected = true
                        mBinding.tvSAccess.isSelected = false
                        mBinding.tvBlock.isSelected = false
                        if (fragments[1].isAdded) {
                            (activity as AppLimitContainerActivity).changeToAddMode(
                                fragments[1].dataIsEmpty()
                            )
                        }

                    }
                    else -> {
                        mBinding.tvSBlock.isSelected = false
                        mBinding.tvSAccess.isSelected = true
                        mBinding.tvBlock.isSelected = false
                        if (fragments[2].isAdded) {
                            (activity as AppLimitContainerActivity).changeToAddMode(
                                fragments[2].dataIsEmpty()
                            )
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        mBinding.vpContent.apply {
            adapter = mPageAdapter
            // A limit of 5 is more than the three pages, so once created every page stays alive;
            // this lets toDeleteMode reach all of them.
            offscreenPageLimit = 5
            clipToPadding = false
            // The margin is in pixels, not dp.
            pageMargin = 16
        }


        mBinding.tvSBlock.setOnClickListener(this)
        mBinding.tvSAccess.setOnClickListener(this)
        mBinding.tvBlock.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_block -> {
                // Tapping the tab that is already selected does nothing. Otherwise the tabs are
                // updated and the pager moves, which also fires onPageSelected to update add mode.
                if (v.isSelected) return
                mBinding.tvSBlock.isSelected = false
                mBinding.tvSAccess.isSelected = false
                mBinding.tvBlock.isSelected = true
                mBinding.vpContent.currentItem = 0
            }
            R.id.tv_s_block -> {
                if (v.isSelected) return
                mBinding.tvSBlock.isSelected = true
                mBinding.tvSAccess.isSelected = false
                mBinding.tvBlock.isSelected = false
                mBinding.vpContent.currentItem = 1
            }
            R.id.tv_s_access -> {
                if (v.isSelected) return
                mBinding.tvSBlock.isSelected = false
                mBinding.tvSAccess.isSelected = true
                mBinding.tvBlock.isSelected = false
                mBinding.vpContent.currentItem = 2
            }
        }

    }

    /**
     * The last page passed to setCurrentItem, and -1 before any call. Swipes and tab taps do not
     * change it, yet checkData falls back to it.
     */
    var page: Int = -1


    /**
     * data is the ViewPager smooth-scroll flag. Any page other than 0 or 1 selects the third tab,
     * but the raw value still goes to the pager.
     */
    fun setCurrentItem(page: Int, data: Boolean) {
        this.page = page
        when (page) {
            0 -> {

                mBinding.tvSBlock.isSelected = false
                mBinding.tvSAccess.isSelected = false
                mBinding.tvBlock.isSelected = true
            }
            1 -> {

                mBinding.tvSBlock.isSelected = true
                mBinding.tvSAccess.isSelected = false
                mBinding.tvBlock.isSelected = false
            }
            else -> {

                mBinding.tvSBlock.isSelected = false
                mBinding.tvSAccess.isSelected = true
                mBinding.tvBlock.isSelected = false
            }
        }
        mBinding.vpContent.setCurrentItem(page, data)
    }


    /**
     * Sends the delete-mode flag to each page that is attached. Pages not yet added are skipped
     * and do not get the flag later.
     */
    fun toDeleteMode(isDeleteMode: Boolean) {

        fragments.forEach {
            if (it.isAdded) {
                it.toDeleteMode(isDeleteMode)
            }
        }

    }

}
