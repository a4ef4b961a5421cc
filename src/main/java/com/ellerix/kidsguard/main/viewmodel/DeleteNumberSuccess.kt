/*
 * Successful delete: posts true to deleteResult; the response body is ignored.
 */
package com.ellerix.kidsguard.main.viewmodel

class DeleteNumberSuccess(private val model: PhoneMainViewModel): (Any) -> Unit {
    override fun invoke(it: Any) {
        model.deleteResult.postValue(true)
    }
}
