/*
 * Returns a hidden info window, so a marker shows nothing. Mapbox's request for that window is
 * used to pass the marker to onClickMarker.
 */
package com.ellerix.kidsguard.map.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ellerix.kidsguard.map.R
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * 什么都不显示的
 */
class MapInfoWindowAdapterNull(val context: Context, val onClickMarker: (Marker) -> Unit) : MapboxMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.infowindow_realtime, null)
        view.visibility = View.GONE
        // The callback runs on every info window request, before the hidden view is returned.
        onClickMarker(marker)
        return view
    }
}
