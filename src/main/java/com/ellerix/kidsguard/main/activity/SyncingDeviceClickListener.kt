package com.ellerix.kidsguard.main.activity

import com.ellerix.kidsguard.base.dialog.CommonDialog

/**
 * The "device is still syncing" dialog: only closes.
 */
class SyncingDeviceClickListener(private val dialog: CommonDialog) : CommonDialog.OnClickListener {
    override fun ok() {
        dialog.dismiss()
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
