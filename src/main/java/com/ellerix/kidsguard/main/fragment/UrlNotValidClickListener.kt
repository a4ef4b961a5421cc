package com.ellerix.kidsguard.main.fragment

import com.ellerix.kidsguard.base.dialog.CommonDialog

/** The "not a valid URL" notice: only closes. */
class UrlNotValidClickListener(private val dialog: CommonDialog) : CommonDialog.OnClickListener {
    override fun ok() {
        dialog.dismiss()
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
