/*
 * Screen for adding or editing one family phone entry (a name and a number) for the current
 * device. The start function picks create or edit mode from whether the passed bean has a
 * non-empty id. initView reads that mode and bean back from the intent and fills in the fields.
 * commitFamilyPhone checks the input and calls the view model, and observers on editResult and
 * loadingLiveData drive the loading indicator and closing on success. Both the title back button
 * and the back key go through showDialog, which asks before discarding changes.
 */
package com.ellerix.kidsguard.main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import androidx.lifecycle.ViewModelProvider
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.websocket.RuleUpdateHelper
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.bean.FamilyPhoneBean
import com.ellerix.kidsguard.main.data.GlobalLiveData
import com.ellerix.kidsguard.main.databinding.ActivityPhoneAddBinding
import com.ellerix.kidsguard.main.viewmodel.PhoneEditViewModel

@Route(path = RoutePath.Module_Main.PHONE_EDIT)
class PhoneEditActivity : BaseMVVMActivity() {

    /**
     * Either TYPE_CREATE (0) or TYPE_EDIT (1). It decides which view-model call commitFamilyPhone
     * makes and how showDialog detects changes.
     */
    private var mType = 0

    /**
     * The entry being edited, or null when creating. Its name and number are the baseline that
     * showDialog compares against.
     */
    private var mFamilyPhoneBean: FamilyPhoneBean? = null

    private lateinit var mFamilyPhoneViewModel: PhoneEditViewModel

    lateinit var mBinding: ActivityPhoneAddBinding

    /**
     * Set from the current device in initView, not from the intent extra. It is read only in
     * create mode.
     */
    private lateinit var mDeviceId: String

    override fun setRootLayout(): View {
        mBinding = ActivityPhoneAddBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        mFamilyPhoneViewModel =
            ViewModelProvider(this).get(PhoneEditViewModel::class.java)

        // On true, a rule update is posted with the "family_phone" key, the screen closes, and a
        // toast picks its text by mode. A false value leaves the form open.
        mFamilyPhoneViewModel.editResult.observe(this) {
            if (it) {
                RuleUpdateHelper.postData("family_phone")
                finish()
                toast(getString(if (mType == TYPE_CREATE) R.string.add_success else R.string.edit_success))
            }
        }
        mFamilyPhoneViewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        return mFamilyPhoneViewModel
    }

    override fun initView() {
        val currentDevice = DeviceManager.getInstance().currentDevice
        if (currentDevice != null) {
            mDeviceId = currentDevice.device_id.toString()
        }

        // Falls back to create mode when the extra is absent.
        mType = intent.getIntExtra(TYPE_KEY, TYPE_CREATE)

        mFamilyPhoneBean = intent.getParcelableExtra(TYPE_FAMILY_PHONE)

        mFamilyPhoneBean?.let {
            mBinding.etName.setText(it.name)
            mBinding.etNumber.setText(it.number)
        }
        mBinding.llTitle.igBack.setOnClickListener {
            showDialog()
        }
        mBinding.llTitle.tvTitle.text = getString(R.string.parent_white_list)
        mBinding.tvOk.setOnClickListener {
            commitFamilyPhone()
        }
    }


    private fun commitFamilyPhone() {

        // The name is trimmed, so a whitespace-only name is rejected. The number is not trimmed,
        // so a single space passes this check.
        val name = mBinding.etName.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            showDialog(getString(R.string.parent_please_enter_name)).setTvOk(R.string.ok)
            return
        }

        val number = mBinding.etNumber.text.toString()
        if (TextUtils.isEmpty(number)) {
            showDialog(getString(R.string.parent_please_enter_number)).setTvOk(R.string.ok)
            return
        }

        // Create sends a one-element list whose entry has a null id. Edit sends the existing id,
        // then the number, then the name.
        if (mType == TYPE_CREATE) {
            val phones = FamilyPhoneBean(null, name, number)
            val list = mutableListOf<FamilyPhoneBean>()
            list.add(phones)
            mFamilyPhoneViewModel.addNumber(mDeviceId, list)
        } else if (mType == TYPE_EDIT) {
            mFamilyPhoneViewModel.updateNumber(mFamilyPhoneBean!!.id!!,  number,name)
        }
        // Posted as soon as a request is issued, without waiting for editResult.
        GlobalLiveData.refreshPhoneList.postValue(true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is routed to showDialog and false is returned, so the screen closes only
        // through the finish calls there.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    // Leaves directly when nothing was changed, otherwise asks before discarding the input
    private fun showDialog() {
        if (mType == TYPE_CREATE) {
            if (mBinding.etName.text.toString()
                    .isEmpty() && mBinding.etNumber.text.toString().isEmpty()
            ) {
                finish()
                return
            }
        } else if (mType == TYPE_EDIT) {
            // In edit mode both fields are trimmed before comparing, so added surrounding spaces
            // alone don't count as a change. Create mode doesn't trim, so a lone space in either
            // field brings up the prompt.
            if (mFamilyPhoneBean?.name == mBinding.etName.text.toString()
                    .trim() && mFamilyPhoneBean?.number == mBinding.etNumber.text.toString().trim()
            ) {
                finish()
                return
            }
        }
        // Yes dismisses the dialog and closes the screen. Cancel only dismisses it, keeping the
        // input.
        val dialog = CommonDialog(this)
        dialog.setTvTitle(getString(R.string.parent_sure_leave_without_save))
        dialog.setTvOk(R.string.yes)
        dialog.setTvCancel(R.string.unbind_cancel)
        dialog.setOnclickListener(object : CommonDialog.OnClickListener {
            override fun ok() {
                dialog.dismiss()
                finish()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    companion object {
        private const val TYPE_KEY = "TYPE_KEY"
        private const val TYPE_CREATE = 0
        private const val TYPE_EDIT = 1
        private const val TYPE_FAMILY_PHONE = "TYPE_FAMILY_PHONE"
        private const val TYPE_DEVICE_ID = "TYPE_DEVICE_ID"

        fun start(context: Context, deviceId: String, familyBean: FamilyPhoneBean? = null) {
            context.startActivity(Intent(context, PhoneEditActivity::class.java).apply {
                putExtra(TYPE_DEVICE_ID, deviceId)
                // A context that is not an activity needs the new-task flag to start an activity.
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // A bean without an id still fills in the fields, but it is saved as a new entry.
                if (familyBean != null && !TextUtils.isEmpty(familyBean.id)) {
                    putExtra(TYPE_KEY, TYPE_EDIT)
                } else {
                    putExtra(TYPE_KEY, TYPE_CREATE)
                }
                familyBean?.let { putExtra(TYPE_FAMILY_PHONE, it) }
            })
        }
    }

}
