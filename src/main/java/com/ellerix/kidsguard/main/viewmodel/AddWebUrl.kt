/*
 * Sends a new URL to the server for one list type. The outcome goes to the black or white list
 * result LiveData, picked by comparing type with blackUrlKey and whiteUrlKey.
 */
package com.ellerix.kidsguard.main.viewmodel

import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api

suspend fun WebFilterViewModel.addWebUrl(deviceId: String, type: String, url: String) {
    val response = Api.with(MainApi::class.java).addWebUrl(deviceId, type, url)
    response.success {
        // A type that matches neither key posts nothing to either LiveData.
        if (this.blackUrlKey == type) editBlackUrlResultLiveData.postValue(true)
        else if (this.whiteUrlKey == type) editWhiteUrlResultLiveData.postValue(true)
    }.error{ _, s ->
        if (this.blackUrlKey == type) editBlackUrlResultLiveData.postValue(false)
        else if (this.whiteUrlKey == type) editWhiteUrlResultLiveData.postValue(false)
        toast(s)
    }.finally {
        hideLoading()
    }
}
