/*
 * Removes the URL with id urlId from the list named by type, in the same way as addWebUrl. True or
 * false goes to that list's result LiveData, and the error text is also passed to toast.
 */
package com.ellerix.kidsguard.main.viewmodel

import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api

suspend fun WebFilterViewModel.deleteWebUrl(deviceId: String, type: String, urlId: Int) {
    val response = Api.with(MainApi::class.java).deleteWebUrl(deviceId, type, urlId)
    response.success {
        if (this.blackUrlKey == type) editBlackUrlResultLiveData.postValue(true)
        else if (this.whiteUrlKey == type) editWhiteUrlResultLiveData.postValue(true)
    }.error{ _, s ->
        if (this.blackUrlKey == type) editBlackUrlResultLiveData.postValue(false)
        else if (this.whiteUrlKey == type) editWhiteUrlResultLiveData.postValue(false)
        // The toast call sits outside the if/else, so it runs even when type matches neither key.
        toast(s)
    }.finally {
        hideLoading()
    }
}
