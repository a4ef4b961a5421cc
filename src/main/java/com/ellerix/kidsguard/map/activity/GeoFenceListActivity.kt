/*
 * Shows the current device's geofences and lets the user open, add, pull-to-refresh or
 * batch-delete them, with VIP state shaping what is shown. The view model pushes the list, the
 * loading state, toasts and delete results through LiveData, and this activity reacts to each.
 * Editing and adding both open SetGeoAreaActivity with request code 100 and the existing list, and
 * an OK result reloads the list. Delete mode is toggled by changeToDelete. Confirming in the
 * dialog asks the view model to delete, and its delete signal then prunes the adapter locally in
 * deleteSuccess.
 */
package com.ellerix.kidsguard.map.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.bean.LocalUserInfo
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.websocket.RuleUpdateHelper
import com.ellerix.kidsguard.map.R
import com.ellerix.kidsguard.map.adapter.GeofenceListAdapter
import com.ellerix.kidsguard.map.data.bean.GeofenceBean
import com.ellerix.kidsguard.map.databinding.ActivityGeofenceListBinding
import com.ellerix.kidsguard.map.viewmodule.GeoFenceListViewModel
import com.ellerix.kidsguard.pay.activity.BuyProductActivity
import com.ellerix.kidsguard.pay.dialog.VipDialog
import service.FirebaseAnalyticsUtil

@Route(path = RoutePath.Module_Map.GEOFENCE_LIST)
class GeoFenceListActivity : BaseMVVMActivity(), View.OnClickListener {

    private lateinit var mBinding: ActivityGeofenceListBinding
    lateinit var mViewModel: GeoFenceListViewModel
    lateinit var mAdapter: GeofenceListAdapter

    override fun setRootLayout(): View {
        mBinding = ActivityGeofenceListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        mViewModel = ViewModelProvider(this).get(GeoFenceListViewModel::class.java)
        // Uses mAdapter, so the first emission must come after initView assigns it; initView only
        // requests the list on its last lines. The delete icon stays visible only while at least
        // one geofence exists.
        mViewModel.geoFenceListLiveData.observe(this) {
            updateVipStatus(UserManager.getInstance().userInfo, it.size)
            if (it.isNotEmpty()){
                mBinding.llTitle.ivRight.visibility = View.VISIBLE
            }else {
                mBinding.llTitle.ivRight.visibility = View.GONE
            }
            mAdapter.setNewData(it)
        }

        mViewModel.toastLiveData.observe(this) {
            toast(it)
        }

        // The loading flag drives the swipe-refresh spinner directly.
        mViewModel.loadingLiveData.observe(this){
            mBinding.swRefresh.isRefreshing = it
        }

        // The emitted value is ignored; any emission counts as a successful delete.
        mViewModel.geoFenceDeleteLiveData.observe(this) {
            deleteSuccess()
        }

        return mViewModel
    }

    /**
     * Re-checks VIP state whenever user info changes, using the adapter's current row count
     * because no new list arrives with it.
     */
    fun observeVipStatus() {
        UserManager.getInstance().userLiveData.observe(this){
            updateVipStatus(it,mAdapter.data.size)
        }
    }

    /**
     * The tip appears only for a non-VIP user who has geofences. A VIP user gets it hidden, a
     * non-VIP user with 0 geofences gets it hidden, and a non-VIP user with 3 gets the link text.
     * Tapping the link reports a conversion event and opens the purchase screen.
     */
    fun updateVipStatus(userInfo: LocalUserInfo, dataSize:Int) {
        val isVip = UserManager.getInstance().checkUserIsVip(userInfo)
        mAdapter.setIsVip(isVip)
        if (isVip){
            mBinding.tvVipTips.visibility = View.GONE
        }else {
            if (dataSize > 0){
                mBinding.tvVipTips.setUrlText(
                    getString(R.string.geofence_vip_tips_text),
                    getString(R.string.vip_tips_text_span)) {
                    FirebaseAnalyticsUtil.report("Conversion_By_Feature", "Geofence_Conv")
                    startActivity(Intent(this, BuyProductActivity::class.java))
                }
                mBinding.tvVipTips.visibility = View.VISIBLE
            }else{
                mBinding.tvVipTips.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        mBinding.llTitle?.apply {
            this.tvTitle.setText(R.string.geofence_title)
            this.igBack.setOnClickListener(this@GeoFenceListActivity)
            this.ivRight.setImageResource(R.drawable.ic_icon_delete)
            // Hidden until the list observer finds at least one geofence.
            this.ivRight.visibility = View.GONE
            this.ivRight.setOnClickListener(this@GeoFenceListActivity)
            this.tvContentBackRight.setOnClickListener(this@GeoFenceListActivity)
            this.tvContentBackRight.setText(R.string.cancel)
        }
        mBinding.swRefresh.setOnRefreshListener {
            mViewModel.getGeoFenceList()
        }

        mBinding.cbSelectedAll.setOnClickListener(this)
        mBinding.btnDelete.setOnClickListener(this)

        // Opens the editor for an existing geofence, passing all current geofences along
        mAdapter = GeofenceListAdapter {
            val intent = Intent(this, SetGeoAreaActivity::class.java)
            intent.putExtra("bean",it)
            val arrayList = ArrayList<GeofenceBean>()
            arrayList.addAll(mAdapter.data)
            intent.putParcelableArrayListExtra("beanList",arrayList)
            startActivityForResult(intent, 100)
        }
        // Opens the report for the tapped geofence on the current device. If no device is
        // selected, the tap does nothing.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val geofenceBean = adapter.data[position] as GeofenceBean
            val currentDevice = DeviceManager.getInstance().currentDevice ?: return@setOnItemChildClickListener
            ARouter.getInstance()
                .build("/map/geofenceReport")
                .withInt("GEOFENCE_ID",geofenceBean.id)
                .withInt("GEOFENCE_DEVICE_ID",currentDevice.device_id)
                .withString("GEOFENCE_NAME",geofenceBean.name).navigation()
        }
        // Receives the selected count. With 3 rows, selecting 3 checks select-all, and selecting 0
        // disables the delete button.
        mAdapter.setSelectCallback {
            mBinding.cbSelectedAll.isChecked = it == mAdapter.itemCount
            mBinding.btnDelete.isEnabled = it != 0
        }
        // A new geofence gets only the existing list, with no "bean" extra, which is what tells it
        // apart from an edit.
        mBinding.rlAdd.setOnClickListener {
            val intent = Intent(this, SetGeoAreaActivity::class.java)
            val arrayList = ArrayList<GeofenceBean>()
            arrayList.addAll(mAdapter.data)
            intent.putParcelableArrayListExtra("beanList",arrayList)
            startActivityForResult(intent, 100)
        }

        mAdapter.bindToRecyclerView(mBinding.rvGeofenceList)
        // The empty layout is set after binding, so an empty list shows it instead of blank space.
        mAdapter.setEmptyView(R.layout.item_location_history_empty)
        mViewModel.getGeoFenceList()
        observeVipStatus()
    }

    /**
     * True enters delete mode and false leaves it. Pull-to-refresh is disabled while selecting, so
     * a reload cannot replace rows mid-selection.
     */
    fun changeToDelete(state: Boolean) {
        mBinding.swRefresh.isEnabled = !state
        if (state) {
            mBinding.llTitle.ivRight.visibility = View.GONE
            mBinding.llTitle.tvContentBackRight.visibility = View.VISIBLE
            mAdapter.isShowCb(true)
            mBinding.mlContent.transitionToEnd()
        } else {
            mBinding.llTitle.ivRight.visibility = View.VISIBLE
            mBinding.llTitle.tvContentBackRight.visibility = View.GONE
            mAdapter.isShowCb(false)
            mBinding.mlContent.transitionToStart()
        }
    }

    /**
     * Removes the selected rows locally instead of refetching, and posts "set_geofence" to
     * RuleUpdateHelper. Emptying the list this way does not trigger the list observer, so the tip
     * and delete icon are hidden here by hand.
     */
    private fun deleteSuccess() {
        RuleUpdateHelper.postData("set_geofence")
        mAdapter.deleteSelectData()
        changeToDelete(false)
        if (mAdapter.data.isEmpty()){
            mBinding.tvVipTips.visibility = View.GONE
            mBinding.llTitle.ivRight.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_Right -> {
                changeToDelete(true)
            }
            R.id.tv_content_back_right -> {
                changeToDelete(false)
            }
            R.id.ig_Back -> {
                finish()
            }
            R.id.cb_selected_all -> {
                mAdapter.isSelectAll(mBinding.cbSelectedAll.isChecked)
            }
            R.id.btn_delete -> {
                // With nothing selected, a toast is shown and the confirm dialog is skipped.
                if (mAdapter.getSelectedItem().isEmpty()){
                    toast(R.string.geofence_delete_limit)
                }else {
                    deleteDialog.show()
                }
            }
        }
    }

    /**
     * Created on the first delete tap and reused after that. Confirm reads the selection at that
     * moment, not when the dialog was built.
     */
    val deleteDialog by lazy {
        CommonDialog(this).apply {
            setTvTitle(R.string.geofence_delete_dialog_title)
            setTvOk(R.string.delete)
            setTvCancel(R.string.cancel)
            setTvOkBg(R.drawable.bg_btn_red)
            setOnclickListener(object : CommonDialog.OnClickListener {
                override fun ok() {
                    mViewModel.deleteGeofence(mAdapter.getSelectedItem())
                    dismiss()
                }

                override fun cancel() {
                    dismiss()
                }
            })
        }
    }

    /**
     * Reacts to RESULT_OK from any request code. A non-VIP user sees the VIP dialog first, then
     * the list is fetched again to show the saved change.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            if (!UserManager.getInstance().checkUserIsVip()) {
                mVipDialog.show()
            }
            mViewModel.getGeoFenceList()
        }
    }

    /**
     * Created lazily. Its button label and price text come from AppConfigManager, and the buy
     * click here only reports the conversion event.
     */
    val mVipDialog by lazy {
        VipDialog(this).setBuyBtnText(AppConfigManager.getInstance().trialDialogBtnTitle)
            .setDayPriceText(AppConfigManager.getInstance().trialDialogBtnDesc).apply {
                setBtnClick {
                    FirebaseAnalyticsUtil.report("Conversion_By_Feature", "Geofence_Conv")
                }
            }
    }
}
