package com.ellerix.kidsguard.map.viewmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.map.data.MapApi
import com.ellerix.kidsguard.map.data.bean.RealTimeLocation
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch

class RealTimeLocationViewModel : BaseViewModel() {

    private val mLocation = MutableLiveData<RealTimeLocation>()
    val locationLiveData: LiveData<RealTimeLocation> = mLocation

    /** The current device's latest and most visited places; loading shows until the answer. */
    fun getRealTimeLocation() {
        val device = DeviceManager.getInstance().currentDevice ?: return
        viewModelScope.launch {
            showLoading()
            Api.with(MapApi::class.java).getRealTimeLocation(device.device_id).success {
                mLocation.value = it
            }.error { _, message ->
                toast(message)
            }
            hideLoading()
        }
    }
}
