package com.ellerix.kidsguard.map

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.map.activity.LocationHistoryActivity
import com.ellerix.kidsguard.map.adapter.LocationHistoryAdapter
import com.ellerix.kidsguard.map.view.LocationCalendarView
import com.ellerix.kidsguard.testing.Host
import com.ellerix.kidsguard.util.DateUtils
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A day's places on the map and in the list; days back and forward, and from the calendar. */
@RunWith(RobolectricTestRunner::class)
class LocationHistoryTest {
    @Test
    fun placesOfADay() {
        Host.withDevices("CHILD-001")
        val controller = Robolectric.buildActivity(LocationHistoryActivity::class.java).setup()
        val page = controller.get()
        val rows = page.findViewById<RecyclerView>(R.id.rv_history)
        Host.waitUntil("today's places") { rows.adapter?.itemCount == 3 }
        assertEquals(DateUtils.transDataUs(LocalDate.now().toString()), page.findViewById<TextView>(R.id.tv_date).text)
        assertEquals(View.GONE, page.findViewById<View>(R.id.iv_gps_arrow_r).visibility)
        val map = MapTesting.mapOf(page.findViewById(R.id.mapView))
        fun selected() = page.markerManager.annotations.let { a -> (0 until a.size()).map { a.valueAt(it) }.single { it.iconImage == "selected" }.latLng }
        val school = LatLng(25.799, -80.128)
        val library = LatLng(25.7817, -80.134)
        assertEquals(school, selected())
        assertEquals(school, map.cameraPosition.target)

        // a row selects its marker; a marker selects its row
        MapTesting.row(rows, 1).performClick()
        assertEquals(library, selected())
        assertEquals(library, map.cameraPosition.target)
        page.findViewById<MapView>(R.id.mapView).tap(school)
        assertEquals(school, selected())
        assertEquals(0, (rows.adapter as LocationHistoryAdapter).mSelectIndex)

        page.findViewById<View>(R.id.iv_gps_arrow_l).performClick()
        Host.waitUntil("yesterday's places") { rows.adapter?.itemCount == 4 }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.iv_gps_arrow_r).visibility)

        page.findViewById<View>(R.id.tv_date).performClick()
        val calendar = page.findViewById<LocationCalendarView>(R.id.calendar_view)
        assertEquals(View.VISIBLE, calendar.visibility)
        val twoDaysAgo = LocalDate.now().minusDays(2)
        val widget = calendar.findViewById<MaterialCalendarView>(R.id.calendarView)
        calendar.onDateSelected(widget, CalendarDay.from(twoDaysAgo.year, twoDaysAgo.monthValue - 1, twoDaysAgo.dayOfMonth), true)
        assertEquals(View.GONE, calendar.visibility)
        Host.waitUntil("the places two days ago") { rows.adapter?.itemCount == 2 }
        assertEquals("17:00:00", MapTesting.row(rows, 1).findViewById<TextView>(R.id.tv_date).text)

        // turned: the kept places come back before the new page's map is ready
        controller.recreate()
        val turned = controller.get().findViewById<RecyclerView>(R.id.rv_history)
        Host.waitUntil("today's places again") { turned.adapter?.itemCount == 3 }
    }
}
