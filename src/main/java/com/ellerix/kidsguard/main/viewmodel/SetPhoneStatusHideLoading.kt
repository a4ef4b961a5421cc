package com.ellerix.kidsguard.main.viewmodel

/**
 * Given to finally in setPhoneStatusRequest; it only hides the loading indicator.
 */
class SetPhoneStatusHideLoading(private val model: PhoneMainViewModel) : () -> Unit {
    override fun invoke() {
        model.hideLoading()
    }
}
