package com.ellerix.kidsguard.main.viewmodel

/**
 * Given to finally in getPhoneStatusRequest; it only hides the loading indicator.
 */
class GetPhoneStatusHideLoading(private val model: PhoneMainViewModel) : () -> Unit {
    override fun invoke() {
        model.hideLoading()
    }
}
