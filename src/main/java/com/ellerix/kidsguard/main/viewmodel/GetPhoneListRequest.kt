package com.ellerix.kidsguard.main.viewmodel

import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api

/**
 * Only success and finally are attached here; the list arrives through phoneData.
 */
suspend fun getPhoneListRequest(deviceId: String, model: PhoneMainViewModel) {
    val api = Api.with(MainApi::class.java)
    api.getFilterPhoneList(deviceId).success(GetPhoneListSuccess(model)).finally(GetPhoneListHideLoading(model))
}
