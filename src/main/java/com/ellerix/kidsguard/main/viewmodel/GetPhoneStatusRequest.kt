/*
 * Fetches the phone status for deviceId through MainApi; the PhoneStatusBean goes to
 * phoneStatusData, a failure only raises a toast, and GetPhoneStatusHideLoading hides the loading
 * indicator.
 */
package com.ellerix.kidsguard.main.viewmodel

import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api

suspend fun getPhoneStatusRequest(deviceId: String, model: PhoneMainViewModel) {
    val api = Api.with(MainApi::class.java)
    api.getPhoneStatus(deviceId).success(GetPhoneStatusSuccess(model)).error(GetPhoneStatusError(model)).finally(GetPhoneStatusHideLoading(model))
}
