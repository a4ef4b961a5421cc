package com.ellerix.kidsguard.home.activity

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.data.manager.TrialManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.router.RoutePath
import com.ellerix.kidsguard.home.R
import com.ellerix.kidsguard.home.adapter.OnScreenCaptureAdapterListener
import com.ellerix.kidsguard.home.adapter.RemoteCapture
import com.ellerix.kidsguard.home.adapter.ScreenCaptureAdapter
import com.ellerix.kidsguard.home.databinding.ActivityScreenCaptureBinding
import com.ellerix.kidsguard.home.dialog.CaptureLoadingDialog
import com.ellerix.kidsguard.home.viewmodel.ScreenCaptureViewModel
import com.ellerix.kidsguard.pay.dialog.VipDialog
import service.FirebaseAnalyticsUtil

/**
 * The child device's screen captures by date: pull to refresh, pull up for more, take one now (without
 * a plan, TrialManager's few), open one in the photo pager, or select and delete.
 */
@Route(path = RoutePath.Module_Home.SCREEN_CAPTURE)
class ScreenCaptureActivity : BaseMVVMActivity(), OnScreenCaptureAdapterListener {
    private val mBinding by lazy { ActivityScreenCaptureBinding.inflate(layoutInflater) }
    private lateinit var mViewModel: ScreenCaptureViewModel
    val adapter by lazy { ScreenCaptureAdapter(mBinding.rvList, this) }
    private val mLoadingDialog by lazy { CaptureLoadingDialog(this) }
    private var mSelectMode = false

    val mVipDialog by lazy {
        VipDialog(this).setBuyBtnText(AppConfigManager.getInstance().trialDialogBtnTitle)
            .setDayPriceText(AppConfigManager.getInstance().trialDialogBtnDesc)
            .apply { btnClick = { FirebaseAnalyticsUtil.report("Conversion_By_Feature", "Screen_Capture_Conv") } }
    }

    override fun setRootLayout(): MotionLayout = mBinding.root

    override fun initViewModel(): ViewModel {
        mViewModel = ViewModelProvider(this)[ScreenCaptureViewModel::class.java]
        mViewModel.loadingLiveData.observe(this) { if (it) showLoading() else hideLoading() }
        mViewModel.toastLiveData.observe(this) { toast(it) }
        mViewModel.captureListLiveData.observe(this) { page ->
            mBinding.mSmartRefresh.finishRefresh()
            mBinding.mSmartRefresh.finishLoadMore()
            mBinding.mSmartRefresh.setEnableLoadMore(mViewModel.hasMore)
            if (page != null) {
                adapter.setData(page.isFirstPage, page.datas)
                // an empty first page clears the list without telling it
                if (page.datas.isEmpty()) adapter.notifyDataSetChanged()
            }
            showEmpty()
        }
        mViewModel.newCaptureLiveData.observe(this) { capture ->
            mLoadingDialog.dismiss()
            if (capture == null) return@observe
            if (!UserManager.getInstance().checkUserIsVip()) TrialManager.instance.setTrialScreenCaptureUseOnce()
            adapter.installImage(capture)
            showEmpty()
            CaptureNewActivity.start(this, capture.url)
        }
        return mViewModel
    }

    override fun initView() {
        mBinding.toolbarTitle.init(R.string.screen_capture) { onBackPressed() }
        mBinding.toolbarTitle.setOnRightTextClick(getString(R.string.select), getString(R.string.cancel)) { toSelectMode(it) }
        mBinding.rvList.layoutManager = GridLayoutManager(this, 3).apply {
            // a date's title takes the whole row
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (adapter.getItemViewType(position) == 4) 3 else 1
            }
        }
        mBinding.rvList.adapter = adapter
        mBinding.mSmartRefresh.setOnRefreshListener { mViewModel.loadPage(true) }
        mBinding.mSmartRefresh.setOnLoadMoreListener { mViewModel.loadPage(false) }
        mBinding.cbSelectAll.setOnClickListener { adapter.onSelectedAll(mBinding.cbSelectAll.isChecked) }
        mBinding.btn.setOnClickListener { if (mSelectMode) deleteSelected() else takeCapture() }
        toSelectMode(false)
        setVipTips()
        mViewModel.loadPage(true)
    }

    /** Without a plan: how many trial captures are left, and a link to the plans. */
    private fun setVipTips() {
        val show = {
            if (UserManager.getInstance().checkUserIsVip()) {
                mBinding.tvVipTips.visibility = View.GONE
            } else {
                val left = TrialManager.instance.getTrialScreenCaptureCount().coerceAtLeast(0)
                mBinding.tvVipTips.setUrlText(
                    getString(R.string.capture_vip_tips, left, "%s"), getString(R.string.vip_tips_text_span)
                ) {
                    FirebaseAnalyticsUtil.report("Conversion_By_Feature", "Screen_Capture_Conv")
                    ARouter.getInstance().build("/pay/buy").navigation()
                }
                mBinding.tvVipTips.visibility = View.VISIBLE
            }
        }
        UserManager.getInstance().userLiveData.observe(this) { show() }
        TrialManager.instance.trialScreenCaptureCountLiveData.observe(this) { show() }
    }

    private fun takeCapture() {
        // without a plan, only while trial captures are left
        if (!UserManager.getInstance().checkUserIsVip() && !TrialManager.instance.checkCanTrialScreenCapture()) {
            mVipDialog.show()
            return
        }
        mLoadingDialog.show()
        mViewModel.takeCapture()
    }

    private fun deleteSelected() {
        val ids = adapter.getSelectIds()
        if (ids.isEmpty()) return
        val dialog = CommonDialog(this).setTvTitle(R.string.capture_delete_title).setTvCancel(R.string.cancel)
            .setTvOkBg(R.drawable.bg_btn_red).setTvOk(R.string.delete)
        dialog.setOnclickListener(object : CommonDialog.OnClickListener {
            override fun cancel() = dialog.dismiss()

            override fun ok() {
                dialog.dismiss()
                mViewModel.delete(ids) {
                    toast(getString(R.string.delete_success))
                    mBinding.toolbarTitle.setRightText(R.string.select)
                    toSelectMode(false)
                }
            }
        }).show()
    }

    /** Select mode: check boxes on the captures, select all, and the button deletes. */
    private fun toSelectMode(selectMode: Boolean) {
        mSelectMode = selectMode
        adapter.updateSelectAble(selectMode)
        mBinding.cbSelectAll.isChecked = false
        mBinding.cbSelectAll.visibility = if (selectMode) View.VISIBLE else View.GONE
        mBinding.btn.setText(if (selectMode) R.string.delete else R.string.capture_take)
        mBinding.btn.isEnabled = !selectMode
    }

    private fun showEmpty() {
        mBinding.tvNoData.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onSelectedChange(selectSize: Int, all: Int) {
        mBinding.cbSelectAll.isChecked = all > 0 && selectSize == all
        if (mSelectMode) mBinding.btn.isEnabled = selectSize > 0
    }

    override fun onItemClick(imageList: ArrayList<RemoteCapture>, position: Int) {
        PhotoActivity.start(this, position, mViewModel.page, ArrayList(imageList.map { it.url }))
    }
}
