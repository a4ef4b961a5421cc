package com.ellerix.kidsguard.main.viewmodel

/**
 * Given to finally in getPhoneListRequest; it only hides the loading indicator.
 */
class GetPhoneListHideLoading(private val model: PhoneMainViewModel) : () -> Unit {
    override fun invoke() {
        model.hideLoading()
    }
}
