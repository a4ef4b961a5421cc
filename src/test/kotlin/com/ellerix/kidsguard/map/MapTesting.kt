package com.ellerix.kidsguard.map

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.map.data.MapApi
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.testing.Host
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import kotlinx.coroutines.runBlocking

/** What the map tests share: the map a screen shows, its list rows, and fences made as the app makes them. */
object MapTesting {
    fun mapOf(view: MapView): MapboxMap {
        var map: MapboxMap? = null
        view.getMapAsync { map = it }
        Host.waitUntil("the map") { map != null }
        return map!!
    }

    /** The row at the position, laid out first (the list may not have been laid out on screen). */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 800, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A fence of the current device, added through the app's call; returns nothing, the list shows it. */
    fun addFence(name: String, lat: Double, lng: Double, radius: Int) = runBlocking {
        val device = DeviceManager.getInstance().currentDevice!!.device_id
        Api.with(MapApi::class.java).addGeofence("27 Elm Street", "$lat", "$lng", name, "1", "0", "$radius", "$device")
    }.also { check(it.code == 200) { it.msg } }

    fun fences() = runBlocking {
        Api.with(MapApi::class.java).getGeofenceList(DeviceManager.getInstance().currentDevice!!.device_id)
    }.data!!.geofence_list!!
}
