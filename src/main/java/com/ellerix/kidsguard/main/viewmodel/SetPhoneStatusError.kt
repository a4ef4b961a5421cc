/*
 * Failed status change: posts false to phoneStatusResultData, then toasts the message.
 */
package com.ellerix.kidsguard.main.viewmodel

class SetPhoneStatusError(private val model: PhoneMainViewModel) : (Int, String?) -> Unit {
    override fun invoke(code: Int, msg: String?) {
        model.phoneStatusResultData.postValue(false)
        model.toast(msg)
    }
}
