/*
 * Backs a geofence editing screen: it turns typed text into candidate places, turns a picked point
 * back into addresses, creates or updates a geofence for the currently selected device, and picks
 * a name that does not clash with existing fences. Each action runs in viewModelScope and reports
 * only through LiveData, so the screen observes the streams instead of reading return values. Save
 * and update share one result stream, so observers cannot tell which of the two produced a given
 * true or false.
 */
package com.ellerix.kidsguard.map.viewmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.map.data.MapApi
import com.ellerix.kidsguard.map.data.bean.GeoCodingBean
import com.ellerix.kidsguard.map.data.bean.GeofenceBean
import com.ellerix.kidsguard.map.data.bean.ReverseGeoCodingBean
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch

class SetGeoFenceViewModel : BaseViewModel() {
    /**
     * Receives false, with no toast, when no device is selected, before any request is made.
     */
    val mSaveLiveData = MutableLiveData<Boolean>()
    val saveLiveData: LiveData<Boolean> = mSaveLiveData
    private val mGeoCodingLiveData = MutableLiveData<List<GeoCodingBean.Features>>()
    val geoCodingLiveData: LiveData<List<GeoCodingBean.Features>> = mGeoCodingLiveData
    private val mReverseGeoCodingLiveData =
        MutableLiveData<List<ReverseGeoCodingBean.Features>>()
    val reverseGeoCodingLiveData: LiveData<List<ReverseGeoCodingBean.Features>> =
        mReverseGeoCodingLiveData


    /**
     * Sends the current position as one "lng,lat" string, longitude first, for example
     * "116.4,39.9".
     */
    private suspend fun geocoding(
        addressName: String,
        curLng: Double,
        curLat: Double
    ): GeoCodingBean? {
        return Api.with(MapApi::class.java).geocoding(
            addressName, "address",
            "$curLng,$curLat", AppConfigManager.getInstance().mapKey
        )
    }

    private suspend fun reverseGeocoding(
        curLng: Double,
        curLat: Double
    ): ReverseGeoCodingBean? {
        return Api.with(MapApi::class.java).reverseGeocoding(
            curLng.toString(), curLat.toString(), "address",
            AppConfigManager.getInstance().mapKey
        )
    }

    fun search(address: String, curLng: Double, curLat: Double) {
        viewModelScope.launch {
            try {
                // Same request as the geocoding helper; a null response or null features leaves
                // the previous list in place, while an empty list is posted and clears the
                // results.
                Api.with(MapApi::class.java).geocoding(
                    address, "address",
                    "$curLng,$curLat", AppConfigManager.getInstance().mapKey
                )?.run {
                    this.features?.let {
                        mGeoCodingLiveData.value = it
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    fun reverseSearch(lng: Double, lat: Double) {
        viewModelScope.launch {
            try {
                // Coordinates go as two separate strings, longitude first.
                Api.with(MapApi::class.java).reverseGeocoding(
                    lng.toString(), lat.toString(), "address",
                    AppConfigManager.getInstance().mapKey
                )?.run {
                    this.features?.let {
                        mReverseGeoCodingLiveData.value = it
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    fun save(
        address: String,
        geofenceName: String,
        lng: Double,
        lat: Double,
        radius: Int,
        isSendEmail: Boolean
    ) {
        viewModelScope.launch {
            // Read when the coroutine runs, not when save is called.
            val deviceId = DeviceManager.getInstance().currentDevice?.device_id
            if (deviceId == null) {
                mSaveLiveData.value = false
                return@launch
            }
            // Latitude is passed before longitude here, the reverse of the search calls.
            val response = Api.with(MapApi::class.java).addGeofence(
                address,
                lat.toString(),
                lng.toString(),
                geofenceName,
                "1",  //是否可用
                if (isSendEmail) "1" else "0",
                radius.toString(),
                "$deviceId"
            )
            response.success {
                mSaveLiveData.value = true
            }.error { _, msg ->
                toast(msg)
                mSaveLiveData.value = false
            }
        }
    }

    /**
     * Same flow as save, but sends the existing fence id and posts to the same saveLiveData.
     */
    fun update(
        id: Int,
        address: String,
        geofenceName: String,
        lng: Double,
        lat: Double,
        radius: Int,
        isSendEmail: Boolean
    ) {
        viewModelScope.launch {
            val deviceId = DeviceManager.getInstance().currentDevice?.device_id
            if (deviceId == null) {
                mSaveLiveData.value = false
                return@launch
            }
            val response = Api.with(MapApi::class.java).updateGeofence(
                id,
                address,
                lat.toString(),
                lng.toString(),
                geofenceName,
                "1",  //是否可用
                if (isSendEmail) "1" else "0",
                radius.toString(),
                "$deviceId"
            )
            response.success {
                mSaveLiveData.value = true
            }.error { _, msg ->
                toast(msg)
                mSaveLiveData.value = false
            }
        }
    }

    fun calGeoFenceName(targetName: String, selfName: String?, list: List<GeofenceBean>): String {
        // Keeping the fence's own current name skips the clash check, since that fence is itself
        // in the list.
        if (targetName == selfName) {
            return targetName
        }
        var index = 0
        var newName = targetName

        // For "Home" with "Home" and "Home-1" taken, this tries "Home-1" and then returns
        // "Home-2"; the suffix is always added to the original name, never stacked.
        while (listHasEqual(newName, list)) {
            index++
            newName = "$targetName-${index}"
        }
        return newName
    }

    fun listHasEqual(targetName: String, list: List<GeofenceBean>): Boolean {
        list.forEach {
            // Exact, case-sensitive match, so "home" does not clash with "Home".
            if (it.name == targetName) {
                return true
            }
        }
        return false
    }
}
