/*
 * Sends the new status value for deviceId through MainApi; SetPhoneStatusSuccess or
 * SetPhoneStatusError report true or false on phoneStatusResultData, and SetPhoneStatusHideLoading
 * hides the loading indicator.
 */
package com.ellerix.kidsguard.main.viewmodel

import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api

suspend fun setPhoneStatusRequest(deviceId: String, status: Int, model: PhoneMainViewModel) {
    val api = Api.with(MainApi::class.java)
    api.setPhoneStatus(deviceId, status).success(SetPhoneStatusSuccess(model)).error(SetPhoneStatusError(model)).finally(SetPhoneStatusHideLoading(model))
}
