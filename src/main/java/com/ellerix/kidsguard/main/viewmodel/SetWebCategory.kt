/*
 * Sends a new status for categoryId on a device and posts true or false to
 * webCategoryStatusResultLiveData, depending on whether the success or error block runs.
 */
package com.ellerix.kidsguard.main.viewmodel

import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api

suspend fun WebFilterViewModel.setWebCategory(deviceId: String, categoryId: Int, status: Int) {
    val response = Api.with(MainApi::class.java).setWebCategory(deviceId, categoryId, status)
    response.success {
        // One result LiveData serves every category, so an observer cannot tell from the value
        // which categoryId changed.
        webCategoryStatusResultLiveData.postValue(true)
    }.error{ _, s ->
        webCategoryStatusResultLiveData.postValue(false)
        toast(s)
    }.finally {
        hideLoading()
    }

}
