package com.ellerix.kidsguard.main.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.router.RoutePath
import com.ellerix.kidsguard.data.websocket.RuleUpdateHelper
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.adapter.PhoneBatchAddAdapter
import com.ellerix.kidsguard.main.data.GlobalLiveData
import com.ellerix.kidsguard.main.databinding.ActivityPhoneBatchBinding
import com.ellerix.kidsguard.main.viewmodel.PhoneEditViewModel

/** Adds allowed numbers from the child's phone book; numbers already allowed are shown checked and can't be changed. */
@Route(path = RoutePath.Module_Main.PHONE_BATCH_ADD)
class PhoneBatchAddActivity : BaseMVVMActivity() {
    private lateinit var mBinding: ActivityPhoneBatchBinding
    private lateinit var vm: PhoneEditViewModel
    private val adapter by lazy { PhoneBatchAddAdapter() }
    private var deviceId = ""

    override fun setRootLayout(): View {
        mBinding = ActivityPhoneBatchBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        vm = ViewModelProvider(this).get(PhoneEditViewModel::class.java)
        vm.loadingLiveData.observe(this) { if (it) showLoading() else hideLoading() }
        vm.toastLiveData.observe(this) { toast(it) }
        vm.phoneBook.observe(this) { book ->
            val listed = intent.getStringArrayListExtra(KEY_NUMBERS).orEmpty()
            book.filter { it.number in listed }.forEach { it.isSelect = true; it.isEnable = false }
            adapter.replaceData(book)
            mBinding.layEmpty.root.visibility = if (book.isEmpty()) View.VISIBLE else View.GONE
            mBinding.llContent.visibility = if (book.isEmpty()) View.GONE else View.VISIBLE
            mBinding.llControl.visibility = if (adapter.isDisabled()) View.GONE else View.VISIBLE
            onSelect()
        }
        vm.editResult.observe(this) {
            if (it) {
                RuleUpdateHelper.postData("family_phone")
                GlobalLiveData.refreshPhoneList.postValue(true)
                toast(getString(R.string.add_success))
                finish()
            }
        }
        return vm
    }

    override fun initView() {
        deviceId = intent.getStringExtra(KEY_DEVICE_ID) ?: DeviceManager.getInstance().currentDevice?.device_id?.toString() ?: ""
        mBinding.include.tvTitle.text = getString(R.string.parent_add_from_contact)
        mBinding.include.igBack.setOnClickListener { finish() }
        mBinding.include.ivRight.visibility = View.GONE
        mBinding.include.tvContentBackRight.visibility = View.GONE
        adapter.bindToRecyclerView(mBinding.rvList)
        adapter.mOnSelectFunction = { onSelect() }
        mBinding.cbAll.setOnClickListener { adapter.setAllSelect(mBinding.cbAll.isChecked); onSelect() }
        mBinding.tvAll.setOnClickListener { adapter.setAllSelect(!mBinding.cbAll.isChecked); onSelect() }
        mBinding.btnSave.setOnClickListener {
            val selected = adapter.getSelectItem().orEmpty()
            if (selected.isEmpty()) showDialog(getString(R.string.parent_select_at_least_one)).setTvOk(R.string.ok)
            else vm.addNumber(deviceId, selected)
        }
        vm.getPhoneBook(deviceId)
    }

    private fun onSelect() {
        mBinding.cbAll.isChecked = adapter.data.isNotEmpty() && adapter.isAllSelect()
        // only dimmed: a tap with nothing selected says so
        mBinding.btnSave.alpha = if (adapter.getSelectItem().isNullOrEmpty()) 0.6f else 1.0f
    }

    companion object {
        private const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
        private const val KEY_NUMBERS = "KEY_NUMBERS"

        /** numbers: those already allowed, shown but not offered again. */
        fun start(activity: Activity, deviceId: String, numbers: List<String>) {
            activity.startActivity(Intent(activity, PhoneBatchAddActivity::class.java)
                .putExtra(KEY_DEVICE_ID, deviceId)
                .putStringArrayListExtra(KEY_NUMBERS, ArrayList(numbers)))
        }
    }
}
