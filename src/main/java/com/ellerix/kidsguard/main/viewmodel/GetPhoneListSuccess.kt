/*
 * Posts the FamilyPhoneListBean returned by getFilterPhoneList into the model's phoneData
 * unchanged, with nothing else done.
 */
package com.ellerix.kidsguard.main.viewmodel

import com.ellerix.kidsguard.main.bean.FamilyPhoneListBean

class GetPhoneListSuccess(private val model: PhoneMainViewModel) : (FamilyPhoneListBean) -> Unit {
    override fun invoke(it: FamilyPhoneListBean) {
        model.phoneData.postValue(it)
    }
}
