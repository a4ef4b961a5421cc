/*
 * Fetches the web categories for a device and publishes category_list to webCategoryLiveData; on
 * error it only passes s to toast and posts nothing.
 */
package com.ellerix.kidsguard.main.viewmodel

import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api

suspend fun WebFilterViewModel.getWebCategory(deviceId: String) {
    val response = Api.with(MainApi::class.java).getWebCategory(deviceId)
    response.success {
        webCategoryLiveData.postValue(it.category_list)
    }.error{ _, s ->
        toast(s)
    }
}
