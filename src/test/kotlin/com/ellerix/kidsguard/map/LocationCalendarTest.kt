package com.ellerix.kidsguard.map

import com.ellerix.kidsguard.map.view.LocationCalendarView
import com.ellerix.kidsguard.testing.Host
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calendar's days (material-calendarview 1.4.3 counts months from 0): arrows across months and years, picks. */
@RunWith(RobolectricTestRunner::class)
class LocationCalendarTest {
    @Test
    fun daysAcrossMonthsAndPicks() {
        val calendar = LocationCalendarView(Host.app())
        val picked = mutableListOf<String?>()
        calendar.setOnDataSelectedListener(object : LocationCalendarView.OnDataSelectedListener {
            override fun onDateSelected(date: String?) {
                picked.add(date)
            }
        })
        val widget = calendar.findViewById<MaterialCalendarView>(R.id.calendarView)
        calendar.onLeftClick("2024-03-01")
        calendar.onRightClick("2023-12-31")
        assertEquals(listOf("2024-02-29", "2024-01-01"), picked)
        assertEquals(CalendarDay.from(2024, 0, 1), widget.selectedDate)

        calendar.setSelectedDay("2024-02-29")
        assertEquals(CalendarDay.from(2024, 1, 29), widget.selectedDate)
        calendar.onDateSelected(widget, CalendarDay.from(2024, 11, 5), true)
        assertEquals("2024-12-05", picked.last())
    }
}
