package com.ellerix.kidsguard.map

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.map.activity.RealTimeLocationActivity
import com.ellerix.kidsguard.testing.Host
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The child's latest place and the places visited most, on the map and below it. */
@RunWith(RobolectricTestRunner::class)
class RealTimeLocationTest {
    private val home = LatLng(25.7907, -80.13)
    private val school = LatLng(25.799, -80.128)

    @Test
    fun latestPlaceAndMostVisited() {
        Host.withDevices("CHILD-001")
        val page = Robolectric.buildActivity(RealTimeLocationActivity::class.java).setup().get()
        Host.waitUntil("the latest place") { page.findViewById<TextView>(R.id.tv_address).text == "Home, 27 Elm Street" }
        assert(page.findViewById<TextView>(R.id.tv_date).text.endsWith("17:20:05"))
        val map = MapTesting.mapOf(page.findViewById<MapView>(R.id.mapView))
        // one marker a place: home (visited 4 times), school (3), library, park; home selected, the camera on it
        assertEquals(4, map.markers.size)
        assertEquals(home, map.markers.single { it.isInfoWindowShown }.position)
        assertEquals(home, map.cameraPosition.target)
        val rows = page.findViewById<RecyclerView>(R.id.rv_most)
        assertEquals("Home, 27 Elm Street", MapTesting.row(rows, 0).findViewById<TextView>(R.id.tv_address).text)

        MapTesting.row(rows, 1).performClick()
        assertEquals(school, map.markers.single { it.isInfoWindowShown }.position)
        assertEquals(school, map.cameraPosition.target)
        assertEquals("Maple Primary School, 12 Oak Road", map.infoWindow!!.findViewById<TextView>(R.id.tv_location).text)

        page.findViewById<android.view.View>(R.id.rl_last).performClick()
        assertEquals(home, map.markers.single { it.isInfoWindowShown }.position)
        page.findViewById<android.view.View>(R.id.btn_refresh).performClick()
        Host.waitUntil("the places again") { map.markers.size == 4 }
    }
}
