package com.ellerix.kidsguard.map

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.map.activity.GeoFenceListActivity
import com.ellerix.kidsguard.map.activity.GeofenceReportActivity
import com.ellerix.kidsguard.map.view.LocationCalendarView
import com.ellerix.kidsguard.testing.Host
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** When the child entered and left a fence on a day; reached from the fence list's "see report". */
@RunWith(RobolectricTestRunner::class)
class GeofenceReportTest {
    private fun crossing(rows: RecyclerView, position: Int): String {
        val row = MapTesting.row(rows, position)
        val what = if (row.findViewById<View>(R.id.tv_left).visibility == View.VISIBLE) "left" else "entered"
        return "$what ${row.findViewById<TextView>(R.id.tv_time).text}"
    }

    @Test
    fun crossingsOfADay() {
        Host.withDevices("CHILD-001")
        MapTesting.addFence("Home", 25.7907, -80.13, 200)
        val fence = MapTesting.fences().single()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        GeofenceReportActivity.start(from, DeviceManager.getInstance().currentDevice!!.device_id, fence.id, "Home")
        val page = Robolectric.buildActivity(GeofenceReportActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        assertEquals("Home", page.findViewById<TextView>(R.id.tv_title).text)
        val rows = page.findViewById<RecyclerView>(R.id.rv_history)
        Host.waitUntil("today's crossings") { rows.adapter?.itemCount == 2 && !page.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.sw_history).isRefreshing }
        assertEquals(listOf("left 08:02:10", "entered 17:20:05"), (0..1).map { crossing(rows, it) })
        assertEquals(View.INVISIBLE, MapTesting.row(rows, 1).findViewById<View>(R.id.iv_with).visibility)

        page.findViewById<View>(R.id.iv_gps_arrow_l).performClick()
        Host.waitUntil("yesterday's crossings") { rows.adapter?.itemCount == 2 && crossing(rows, 0) == "left 08:05:00" }
        assertEquals("entered 18:30:00", crossing(rows, 1))

        val calendar = page.findViewById<LocationCalendarView>(R.id.calendar_view)
        val day = LocalDate.now().minusDays(2)
        calendar.onDateSelected(calendar.findViewById<MaterialCalendarView>(R.id.calendarView),
            CalendarDay.from(day.year, day.monthValue - 1, day.dayOfMonth), true)
        Host.waitUntil("the crossing two days ago") { rows.adapter?.itemCount == 1 }
        assertEquals("entered 17:00:00", crossing(rows, 0))
    }

    @Test
    fun reportFromTheFenceList() {
        Host.withDevices("CHILD-001")
        MapTesting.addFence("Home", 25.7907, -80.13, 200)
        val page = Robolectric.buildActivity(GeoFenceListActivity::class.java).setup().get()
        val rows = page.findViewById<RecyclerView>(R.id.rv_geofence_list)
        Host.waitUntil("the fence") { rows.adapter?.itemCount == 1 }
        MapTesting.row(rows, 0).findViewById<View>(R.id.tv_see_report).performClick()
        val report = Host.nextStartedActivity()
        assertEquals(GeofenceReportActivity::class.java.name, report.component!!.className)
        assertEquals("Home", report.getStringExtra("GEOFENCE_NAME"))
        assertEquals(MapTesting.fences().single().id, report.getIntExtra("GEOFENCE_ID", 0))
    }
}
