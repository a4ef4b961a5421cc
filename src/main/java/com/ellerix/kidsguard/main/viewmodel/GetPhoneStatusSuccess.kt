/*
 * Posts the PhoneStatusBean from getPhoneStatus into phoneStatusData without changing it.
 */
package com.ellerix.kidsguard.main.viewmodel

import com.ellerix.kidsguard.main.bean.PhoneStatusBean

class GetPhoneStatusSuccess(private val model: PhoneMainViewModel) : (PhoneStatusBean) -> Unit {
    override fun invoke(it: PhoneStatusBean) {
        model.phoneStatusData.postValue(it)
    }
}
