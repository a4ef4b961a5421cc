package com.ellerix.kidsguard.main

import android.widget.TextView
import com.ellerix.kidsguard.base.dialog.CommonDialog
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog

/** What the call and web filter tests share: the current device, its allowed numbers on the server, the asking dialog. */
object FilterTesting {
    val api get() = Api.with(MainApi::class.java)
    fun deviceId() = DeviceManager.getInstance().currentDevice!!.device_id.toString()
    fun numbers() = runBlocking { api.getFilterPhoneList(deviceId()) }.data!!.custom
    fun dialogTitle() = (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<TextView>(R.id.tv_dialog_common_title).text.toString()
}
