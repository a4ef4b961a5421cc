/*
 * Successful status change: posts true to phoneStatusResultData, ignoring the response.
 */
package com.ellerix.kidsguard.main.viewmodel

class SetPhoneStatusSuccess(private val model: PhoneMainViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        model.phoneStatusResultData.postValue(true)
    }
}
