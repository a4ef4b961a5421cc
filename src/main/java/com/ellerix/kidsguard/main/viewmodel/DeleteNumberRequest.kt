/*
 * Sends a delete for ids through MainApi; DeleteNumberSuccess or DeleteNumberError post the
 * outcome to deleteResult, and DeleteNumberHideLoading hides the loading indicator.
 */
package com.ellerix.kidsguard.main.viewmodel

import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api

suspend fun deleteNumberRequest(ids: String,model: PhoneMainViewModel) {
    val api = Api.with(MainApi::class.java)
    api.deleteNumber(ids).success(DeleteNumberSuccess(model)).error(DeleteNumberError(model)).finally(DeleteNumberHideLoading(model))
}
