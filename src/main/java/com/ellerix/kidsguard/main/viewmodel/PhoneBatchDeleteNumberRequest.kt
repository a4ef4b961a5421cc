/*
 * Sends a batch delete of phone numbers through MainApi for PhoneBatchDeleteViewModel, then posts
 * true or false to deleteResult and hides the loading indicator.
 */
package com.ellerix.kidsguard.main.viewmodel

import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api

suspend fun PhoneBatchDeleteViewModel.deleteNumberRequest(ids: String){
    Api.with(MainApi::class.java)
        .deleteNumber(ids)
        .success {
            deleteResult.postValue(true)
        }
        .error { _, msg ->
            deleteResult.postValue(false)
            // The error's first argument is ignored, so only its message reaches the user.
            toast(msg)
        }
        .finally {
            hideLoading()
        }
}
