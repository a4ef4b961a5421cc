/*
 * Loads and deletes geofences for the current device through MapApi and publishes the results as
 * LiveData. Both methods run in viewModelScope and look up the current device from DeviceManager
 * before calling the API. API errors are shown as toasts. Only the list load shows and hides a
 * loading indicator, and deletion reports success solely by posting true.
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
import com.ellerix.kidsguard.map.data.bean.GeofenceBean
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch

class GeoFenceListViewModel : BaseViewModel() {

    private val mGeoFenceListLiveData = MutableLiveData<List<GeofenceBean>>()
    val geoFenceListLiveData: LiveData<List<GeofenceBean>> = mGeoFenceListLiveData

    private val mGeoFenceDeleteLiveData = MutableLiveData<Boolean>()
    val geoFenceDeleteLiveData: LiveData<Boolean> = mGeoFenceDeleteLiveData

    fun getGeoFenceList() {
        viewModelScope.launch {
            showLoading()

            // With no current device, the indicator is hidden before returning so it does not stay
            // on screen, and the list keeps its previous value.
            val device = DeviceManager.getInstance().getCurrentDevice() ?: return@launch hideLoading()

            val api = Api.with(MapApi::class.java)
            val result = api.getGeofenceList(device.device_id)
            result.success {
                mGeoFenceListLiveData.value = it.geofence_list
            }.error { _, message ->
                toast(message)
            }

            // Runs after either the success or the error branch, so a failed request also clears
            // the indicator.
            hideLoading()
        }
    }

    fun deleteGeofence(selectedItem: List<GeofenceBean>) {
        viewModelScope.launch {
            // Comma-separated ids of the selected geofences
            val sb = StringBuilder()
            // The separator is added only before the last index, so ids 3, 7 and 9 become "3,7,9"
            // with no trailing comma.
            selectedItem.forEachIndexed { index, geofence ->
                sb.append(geofence.id)
                if (index < selectedItem.size - 1) sb.append(",")
            }

            // With no current device, nothing is sent and no result is posted.
            val device = DeviceManager.getInstance().getCurrentDevice() ?: return@launch

            val api = Api.with(MapApi::class.java)
            val result = api.deleteGeofence(device.device_id, sb.toString())
            result.success {
                // Only success posts a value, so observers never receive false; failures just
                // toast.
                mGeoFenceDeleteLiveData.value = true
            }.error { _, message ->
                toast(message)
            }
        }
    }
}
