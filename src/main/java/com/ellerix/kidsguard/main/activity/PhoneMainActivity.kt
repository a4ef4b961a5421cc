/*
 * Shows one device's call-filter number list and an on/off switch for the filter, and lets the
 * user add, edit and bulk-delete numbers. setRootLayout inflates the views, initViewModel wires
 * the view model's LiveData observers, and initView then sets deviceId, binds listeners and asks
 * for the filter status. The status reply in turn triggers loading the list. The adapter holds the
 * shared UI state: status, selection mode and selectItem. The switch, the select-all checkbox and
 * the delete button all read and update that state.
 */
package com.ellerix.kidsguard.main.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.websocket.RuleUpdateHelper
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.adapter.PhoneMainAdapter
import com.ellerix.kidsguard.main.data.GlobalLiveData
import com.ellerix.kidsguard.main.databinding.ActivityFamilyPhoneBinding
import com.ellerix.kidsguard.main.viewmodel.PhoneMainViewModel
import com.ellerix.kidsguard.pay.dialog.VipDialog
import service.FirebaseAnalyticsUtil

@Route(path = RoutePath.Module_Main.PHONE_FILTER)
class PhoneMainActivity : BaseMVVMActivity() {
     lateinit var mBinding: ActivityFamilyPhoneBinding
    lateinit var vm: PhoneMainViewModel

    val adapter: PhoneMainAdapter by lazy {
        PhoneMainAdapter()
    }

    /**
     * Assigned in initView from the current device's id; every view-model request below reads it.
     */
    lateinit var deviceId: String

    override fun setRootLayout(): View {
        mBinding = ActivityFamilyPhoneBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        vm = ViewModelProvider(this).get(PhoneMainViewModel::class.java)
        // Status 1 means the filter is on. The status is copied into the adapter before the list
        // loads, so rows render with the current state.
        vm.phoneStatusData.observe(this) {
            mBinding.switchState.isChecked = it.status == 1
            adapter.status = it.status
            vm.getPhoneList(deviceId)
        }
        vm.phoneData.observe(this) {
            // An empty custom list hides the list and the title's delete icon and shows the empty
            // view instead.
            if (it.custom.isNotEmpty()) {
                adapter.replaceData(it.custom)
                mBinding.tvEmpty.visibility = View.GONE
                mBinding.rvList.visibility = View.VISIBLE
                mBinding.layTitle.ivRight.visibility = View.VISIBLE
            } else {
                adapter.replaceData(mutableListOf())
                mBinding.tvEmpty.visibility = View.VISIBLE
                mBinding.rvList.visibility = View.GONE
                mBinding.layTitle.ivRight.visibility = View.GONE
            }
        }
        vm.loadingLiveData.observe(this){
            if (it){
                showLoading()
            }else{
                hideLoading()
            }
        }
        // The switch has already moved when the user tapped it. On failure it is flipped back; on
        // success the rule change is posted under the state tag.
        vm.phoneStatusResultData.observe(this){
            if (it){
                RuleUpdateHelper.postData("family_phone_state")
            }else{
                mBinding.switchState.isChecked = !mBinding.switchState.isChecked
            }
        }
        // Reloads the list whenever anything posts to the shared refreshPhoneList, including this
        // screen's own delete success.
        GlobalLiveData.refreshPhoneList.observe(this){
            vm.getPhoneList(deviceId)
        }
        // After a successful delete, rule listeners and other observers are notified, the list
        // reloads and the layout leaves selection mode.
        vm.deleteResult.observe(this){
            if (it){
                RuleUpdateHelper.postData("family_phone")
                GlobalLiveData.refreshPhoneList.postValue(true)
                toast(getString(R.string.delete_success))
                vm.getPhoneList(deviceId)
                deleteModel()
            }else{
                toast(getString(R.string.delete_fail))
            }
        }
        return vm
    }

    override fun initView() {
        mBinding.layTitle.tvTitle.text = getString(R.string.call_filter)
        mBinding.layTitle.igBack.setOnClickListener { finish() }
        mBinding.layTitle.tvContentBackRight.text = getString(R.string.cancel)
        mBinding.layTitle.ivRight.setImageDrawable(ContextCompat.getDrawable(this, com.ellerix.kidsguard.main.R.drawable.ic_icon_delete))
        deleteModel()

        // When there is no current device, deviceId stays unassigned.
        DeviceManager.getInstance().currentDevice?.let {
            deviceId = it.device_id.toString()
        }
        mBinding.tvAddNumber.setOnClickListener {
            ARouter.getInstance().build("/main/phone/edit").navigation()
        }

        mBinding.tvAddFromContact.setOnClickListener {
            // The numbers already in the list are handed to the batch-add screen.
            val list = adapter.data.map { it.number }
            PhoneBatchAddActivity.start(this, deviceId, list)
        }
        mBinding.layTitle.tvContentBackRight.setOnClickListener {
            // Both title controls toggle the mode. In selection mode they return to the
            // deleteModel layout; otherwise normalModel turns selection on.
            if (adapter.getIsDeleteModel()) {
                deleteModel()
            } else {
                normalModel()
            }
        }
        mBinding.layTitle.ivRight.setOnClickListener {
            if (adapter.getIsDeleteModel()) {
                deleteModel()
            } else {
                normalModel()
            }
        }

        // isPressed is true only for user taps, so programmatic isChecked changes made by
        // observers, reverts and the dialog skip this logic.
        mBinding.switchState.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed){
                // Non-VIP users get the switch flipped back and the upgrade dialog instead of a
                // request.
                if(!UserManager.getInstance().checkUserIsVip()){
                    mBinding.switchState.isChecked = !mBinding.switchState.isChecked
                    mVipDialog.show()
                   return@setOnCheckedChangeListener
                }
                if (isChecked) {
                    adapter.status = 1
                    // Turning the filter on with zero numbers first asks for confirmation. Status
                    // is already 1, so the dialog's ok sends 1.
                    if (adapter.itemCount == 0) {
                        showDialog()
                    } else {
                        vm.setPhoneStatus(deviceId, adapter.status)
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    adapter.status = 0
                    vm.setPhoneStatus(deviceId, adapter.status)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        adapter.bindToRecyclerView(mBinding.rvList)
        // Called after the adapter is bound; the status reply then loads the list.
        vm.getPhoneStatus(deviceId)

        adapter.mOnSelectFunction = {
            if (adapter.getIsDeleteModel()) {
                // Select-all is checked only when every row is selected. For example, 3 rows with
                // 3 selected gives checked, and 3 rows with 2 selected gives unchecked. The delete
                // button is enabled only while at least one row is selected.
                mBinding.cbAll.isChecked = adapter.data.size == adapter.selectItem.size
                if (adapter.selectItem.isEmpty()) {
                    mBinding.btnDelete.alpha = 0.6f
                    mBinding.btnDelete.isEnabled = false
                } else {
                    mBinding.btnDelete.alpha = 1.0f
                    mBinding.btnDelete.isEnabled = true
                }
            } else {
                // Outside selection mode, tapping a row opens the editor for that item.
                PhoneEditActivity.start(this, deviceId, it)
            }
        }

        mBinding.btnDelete.setOnClickListener { showDeleteDialog() }
        mBinding.cbAll.setOnClickListener {
            adapter.setAllSelect(mBinding.cbAll.isChecked)
            if (adapter.selectItem.isEmpty()) {
                mBinding.btnDelete.alpha = 0.6f
                mBinding.btnDelete.isEnabled = false
            } else {
                mBinding.btnDelete.alpha = 1.0f
                mBinding.btnDelete.isEnabled = true
            }
        }

        mBinding.tvAll.setOnClickListener {
            mBinding.cbAll.isChecked = !mBinding.cbAll.isChecked
            adapter.setAllSelect(mBinding.cbAll.isChecked)
        }
    }

    private fun showDialog() {
        val dialog = CommonDialog(this)
        dialog.setTvTitle(getString(R.string.parent_sure_open_filter))
        dialog.setTvOk(R.string.yes)
        dialog.setTvCancel(R.string.unbind_cancel)
        dialog.setOnclickListener(object : CommonDialog.OnClickListener {

            // Declining reverts the switch and status to off without sending any request.
            override fun cancel() {
                mBinding.switchState.isChecked = false
                adapter.status = 0
                dialog.dismiss()
            }

            override fun ok() {
                vm.setPhoneStatus(deviceId, adapter.status)
                adapter.notifyDataSetChanged()
                dialog.dismiss()
            }

        })
        dialog.show()
    }

    private fun showDeleteDialog() {
        // With nothing selected, a message is shown instead of the confirmation.
        if (adapter.selectItem.isEmpty()) {
            showDialog(getString(R.string.parent_select_at_least_one))
            return
        }
        val dialog = CommonDialog(this)
        dialog.setTvTitle(getString(R.string.parent_sure_delete_white_number))
        dialog.setOnclickListener(object : CommonDialog.OnClickListener {
            override fun cancel() {
                dialog.dismiss()
            }

            override fun ok() {
                removeFamilyPhone()
                dialog.dismiss()
            }

        })
        dialog.setTvOk(R.string.delete)
        dialog.setTvOkBg(R.drawable.bg_btn_red)
        dialog.setTvCancel(R.string.cancel)
        dialog.show()
    }

    private fun removeFamilyPhone() {
        val builder = StringBuilder()
        // The selected ids are joined with commas, so ids 5, 9 and 12 become "5,9,12".
        adapter.selectItem.forEachIndexed { index, familyPhoneBean ->
            if (index != 0) {
                builder.append(",")
            }
            builder.append(familyPhoneBean.id)
        }
        vm.deleteNumber(builder.toString())
    }

    /**
     * Leaves selection mode: the adapter's mode becomes false, the add buttons return and the
     * bottom controls hide. The delete button is reset to dimmed (0.6 alpha) and disabled until
     * something is selected.
     */
    private fun deleteModel() {
        mBinding.tvAddFromContact.visibility = View.VISIBLE
        mBinding.tvAddNumber.visibility = View.VISIBLE
        mBinding.llControl.visibility = View.GONE
        adapter.setModel(false)
        adapter.notifyDataSetChanged()
        mBinding.layTitle.tvContentBackRight.visibility = View.GONE
        mBinding.layTitle.ivRight.visibility = View.VISIBLE
        mBinding.btnDelete.alpha = 0.6f
        mBinding.btnDelete.isEnabled = false
    }

    /**
     * Enters selection mode: the adapter's mode becomes true and the add buttons are replaced by
     * the bottom controls. The title shows the cancel text instead of the delete icon.
     */
    private fun normalModel() {
        mBinding.tvAddFromContact.visibility = View.GONE
        mBinding.tvAddNumber.visibility = View.GONE
        mBinding.llControl.visibility = View.VISIBLE
        adapter.setModel(true)
        adapter.notifyDataSetChanged()
        mBinding.layTitle.tvContentBackRight.visibility = View.VISIBLE
        mBinding.layTitle.ivRight.visibility = View.GONE
    }

    /**
     * Built lazily, on the first non-VIP tap of the switch. Its button texts come from app config,
     * and tapping buy reports a conversion event attributed to the call-filter feature.
     */
    val mVipDialog by lazy {
        VipDialog(this).setBuyBtnText(AppConfigManager.getInstance().trialDialogBtnTitle)
            .setDayPriceText(AppConfigManager.getInstance().trialDialogBtnDesc)
            .apply {
                btnClick = {
                    FirebaseAnalyticsUtil.report("Conversion_By_Feature", "Call_Filter_Conv")
                }
            }
    }
}
