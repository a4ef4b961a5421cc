package com.ellerix.kidsguard.main.viewmodel

/**
 * Given to finally in deleteNumberRequest; it only hides the loading indicator.
 */
class DeleteNumberHideLoading(private val model: PhoneMainViewModel) : () -> Unit {
    override fun invoke() {
        model.hideLoading()
    }
}
