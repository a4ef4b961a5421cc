package com.ellerix.kidsguard.login.activity

import android.app.Activity
import com.ellerix.kidsguard.base.dialog.CommonDialog

/**
 * Leaving the e-mail binding: cancel stays, ok gives up the third-party sign-in.
 */
class BackDialogClickListener(private val dialog: CommonDialog, private val activity: Activity) :
    CommonDialog.OnClickListener {
    override fun cancel() {
        dialog.dismiss()
    }

    override fun ok() {
        dialog.dismiss()
        activity.finish()
    }
}
