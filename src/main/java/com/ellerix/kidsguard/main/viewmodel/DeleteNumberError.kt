/*
 * Failed delete: posts false to deleteResult, then toasts the error message; code is ignored.
 */
package com.ellerix.kidsguard.main.viewmodel

class DeleteNumberError(private val model: PhoneMainViewModel) : (Int, String?) -> Unit {
    override fun invoke(code: Int, msg: String?) {
        model.deleteResult.postValue(false)
        model.toast(msg)
    }
}
