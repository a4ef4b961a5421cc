/*
 * Builds the info window Mapbox shows for a marker, putting the marker's title in the location
 * text and its snippet in the time text. A close icon hides the window again.
 */
package com.ellerix.kidsguard.map.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ellerix.kidsguard.map.R
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapboxMap

class MapInfoWindowAdapter(val context: Context) : MapboxMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? {
        // A new view is inflated on every request and no view is reused.
        val view = LayoutInflater.from(context).inflate(R.layout.infowindow_realtime, null)
        val tvTime = view.findViewById<TextView>(R.id.tv_time)
        val tvLocation = view.findViewById<TextView>(R.id.tv_location)
        tvLocation.text = marker.title
        tvTime.text = marker.snippet
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { marker.hideInfoWindow() }
        return view
    }

}
