/*
 * Failed status fetch only toasts msg; code is ignored, nothing posted.
 */
package com.ellerix.kidsguard.main.viewmodel

class GetPhoneStatusError(private val model: PhoneMainViewModel) : (Int, String?) -> Unit {
    override fun invoke(code: Int, msg: String?) {
        model.toast(msg)
    }
}
