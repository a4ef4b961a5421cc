package com.ellerix.kidsguard.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.main.bean.FamilyPhoneListBean
import com.ellerix.kidsguard.main.bean.PhoneStatusBean
import kotlinx.coroutines.launch

/**
 * The call filter: its on/off status and the allowed numbers of a device. The requests are the
 * top-level *Request functions beside this class; results come back through the LiveData.
 */
class PhoneMainViewModel : BaseViewModel() {
    val phoneStatusData = MutableLiveData<PhoneStatusBean>()
    val phoneData = MutableLiveData<FamilyPhoneListBean>()
    val phoneStatusResultData = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()

    fun getPhoneStatus(deviceId: String) {
        showLoading()
        viewModelScope.launch { getPhoneStatusRequest(deviceId, this@PhoneMainViewModel) }
    }

    fun getPhoneList(deviceId: String) {
        showLoading()
        viewModelScope.launch { getPhoneListRequest(deviceId, this@PhoneMainViewModel) }
    }

    fun setPhoneStatus(deviceId: String, status: Int) {
        showLoading()
        viewModelScope.launch { setPhoneStatusRequest(deviceId, status, this@PhoneMainViewModel) }
    }

    /** ids: the numbers' ids joined with commas. */
    fun deleteNumber(ids: String) {
        showLoading()
        viewModelScope.launch { deleteNumberRequest(ids, this@PhoneMainViewModel) }
    }
}
