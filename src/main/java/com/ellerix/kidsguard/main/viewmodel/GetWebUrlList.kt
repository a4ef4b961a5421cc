/*
 * Loads one page of black or white list URLs for a device and posts url_list to the LiveData whose
 * key equals type.
 */
package com.ellerix.kidsguard.main.viewmodel

import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api

suspend fun WebFilterViewModel.getWebUrlList(deviceId: String, type: String, page: Int, pageSize: Int) {
    val response = Api.with(MainApi::class.java).getWebUrlList(deviceId, type, page, pageSize)
    response.success {
        // With no error block attached, a failed request posts no list and shows no toast from
        // this function.
        if (this.blackUrlKey == type) blackUrlListLiveData.postValue(it.url_list)
        else if (this.whiteUrlKey == type) whiteUrlListLiveData.postValue(it.url_list)
    }.finally {
        hideLoading()
    }
}
