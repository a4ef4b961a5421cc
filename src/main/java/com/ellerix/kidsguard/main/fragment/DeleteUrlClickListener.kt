package com.ellerix.kidsguard.main.fragment

import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.main.viewmodel.WebFilterViewModel

/** The "delete this site?" dialog: ok deletes it from the list of this type. */
class DeleteUrlClickListener(
    private val vm: WebFilterViewModel, private val urlId: Int, private val dialog: CommonDialog, private val type: String,
) : CommonDialog.OnClickListener {
    override fun ok() {
        dialog.dismiss()
        DeviceManager.getInstance().currentDevice?.let { vm.deleteUrl(it.device_id.toString(), type, urlId) }
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
