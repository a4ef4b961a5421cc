package com.ellerix.kidsguard.main.activity

import com.ellerix.kidsguard.base.dialog.CommonDialog

/**
 * The "bind a device first" dialog: ok opens binding.
 */
class BindDeviceClickListener(private val activity: MainActivity, private val dialog: CommonDialog) :
    CommonDialog.OnClickListener {
    override fun ok() {
        dialog.dismiss()
        DeviceBindActivity.startBindWithCheckCount(activity)
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
