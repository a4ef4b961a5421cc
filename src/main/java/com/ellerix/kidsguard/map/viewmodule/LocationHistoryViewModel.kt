/*
 * Fetches one date's location history for the current device and exposes it together with a
 * refreshing flag. Each load sets the flag to true, calls MapApi, publishes the list or an empty
 * list on error, and then clears the flag in both cases.
 */
package com.ellerix.kidsguard.map.viewmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.map.data.MapApi
import com.ellerix.kidsguard.map.data.bean.LocationBean
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch

class LocationHistoryViewModel : BaseViewModel() {

    /**
     * Resolved on first use and cached for the ViewModel's lifetime, so a later device switch is
     * not picked up. It falls back to 0 when no device is selected.
     */
    private val deviceId by lazy { DeviceManager.getInstance().getCurrentDevice()?.device_id ?: 0 }

    private val mRefreshing = MutableLiveData<Boolean>()
    val mRefreshingLiveData: LiveData<Boolean> = mRefreshing

    private val mData = MutableLiveData<List<LocationBean>>()
    val mDataLiveData: LiveData<List<LocationBean>> = mData

    fun loadDataByDate(date: String) {
        viewModelScope.launch {
            mRefreshing.value = true
            val api = Api.with(MapApi::class.java)
            val result = api.loadDataByDate(deviceId, date)
            result.success {
                // A null list from the server publishes null, not an empty list as the error
                // branch does.
                mData.value = it.list?.toMutableList()
            }.error { _, message ->
                toast(message)
                // Replaces any earlier date's data so it is not left showing after a failure.
                mData.value = arrayListOf()
            }
            mRefreshing.value = false
        }
    }


}
