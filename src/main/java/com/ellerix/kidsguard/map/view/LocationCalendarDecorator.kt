package com.ellerix.kidsguard.map.view

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * Days after the given day (month0 is 0-based, as CalendarDay's month) can't be picked: there are
 * no records of days to come.
 */
class LocationCalendarDecorator(year: Int, month0: Int, dayOfMonth: Int) : DayViewDecorator {
    private val last = CalendarDay.from(year, month0, dayOfMonth)

    override fun shouldDecorate(day: CalendarDay): Boolean = day.isAfter(last)

    override fun decorate(view: DayViewFacade) {
        view.setDaysDisabled(true)
    }
}
