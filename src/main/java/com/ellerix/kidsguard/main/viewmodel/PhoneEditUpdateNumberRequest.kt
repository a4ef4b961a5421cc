/*
 * Sends one number's new name and value, keyed by id, through MainApi for PhoneEditViewModel.
 */
package com.ellerix.kidsguard.main.viewmodel

import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api

suspend fun PhoneEditViewModel.updateNumberRequest(id: String, name: String, number: String){
    Api.with(MainApi::class.java)
        .updateNumber(id, name, number)
        .success {
            // Reports to the same editResult as addNumberRequest, so an observer sees the same
            // true or false for an update as for an add.
            editResult.postValue(true)
        }
        .error { _, msg ->
            editResult.postValue(false)
            toast(msg)
        }
        .finally {
            hideLoading()
        }
}
