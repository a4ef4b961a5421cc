/*
 * Wraps a MaterialCalendarView in an overlay that reports chosen days to an OnDataSelectedListener
 * as "yyyy-MM-dd" strings. Construction inflates the layout and sets up the calendar with
 * decorators for the selected day, for today and for LocationCalendarDecorator. Tapping a day, or
 * stepping one day with onLeftClick/onRightClick, notifies the listener, and a tap also hides the
 * view. setOnDataSelectedListener must run before any of these, since each one dereferences the
 * listener with !!.
 */
package com.ellerix.kidsguard.map.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ellerix.kidsguard.map.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class LocationCalendarView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attr, defStyleAttr), OnDateSelectedListener {
    private lateinit var calendar: Calendar
    private var widget: MaterialCalendarView? = null
    private val format = SimpleDateFormat("yyyy-MM-dd")
    private var onDataSelectedListener: OnDataSelectedListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.location_view_calendar, this, true)
        initCalendar()
        // Tapping R.id.top hides the overlay without notifying the listener.
        findViewById<View>(R.id.top).setOnClickListener {
            visibility = View.GONE
        }
    }


    /**
     * Today's year, month and day are read once here, so the today decorators keep that day for as
     * long as this view exists.
     */
    private fun initCalendar() {
        calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis())
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        widget = findViewById(R.id.calendarView)
        widget?.setTopbarVisible(false)
        widget?.setTileHeightDp(45)
        widget?.setOnDateChangedListener(this)
        // This check reads the widget's current selectedDate, so the highlight only moves after
        // invalidateDecorators, which is why every selection path calls it.
        widget?.addDecorator(object : DayViewDecorator {
            override fun shouldDecorate(day: CalendarDay): Boolean {
                return day == widget?.selectedDate

            }

            override fun decorate(view: DayViewFacade) {
                Log.i("devlog", "decorate1111:")
                view.setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_day_select))
            }

        })

        // Highlights today; CalendarDay months (1.4.x) are 0-based, as Calendar months
        widget?.addDecorator(object : DayViewDecorator {
            override fun shouldDecorate(day: CalendarDay): Boolean {
                return day.year == year && day.month == month && day.day == dayOfMonth
            }

            override fun decorate(view: DayViewFacade) {
                Log.i("devlog", "decorate2222:")
                view.setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_day_current))
            }

        })
        widget?.addDecorator(LocationCalendarDecorator(year, month, dayOfMonth))
    }

    /**
     * Expects "yyyy-MM-dd"; the month is made 0-based, as CalendarDay months (1.4.x) are.
     */
    fun setSelectedDay(date: String) {
        widget?.run {
            // Fewer than three parts throws IndexOutOfBoundsException, and a non-numeric part
            // throws NumberFormatException.
            val split = date.split("-".toRegex())
            setSelectedDate(CalendarDay.from(split[0].toInt(), split[1].toInt() - 1, split[2].toInt()))
        }
    }

    /**
     * Calendar is lenient, so subtracting one from day 1 gives the previous month's last day,
     * which changes MONTH and pages the calendar back.
     */
    fun onLeftClick(date: String) {
        val calendar = Calendar.getInstance()
        calendar.set(date.split("-".toRegex())[0].toInt(), date.split("-".toRegex())[1].toInt() - 1, date.split("-".toRegex())[2].toInt())
        val month = calendar.get(Calendar.MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1)
        val newMonth = calendar.get(Calendar.MONTH)
        val newDate = format.format(calendar.time)
        // The listener hears of the new date before the widget's selection and decorators are
        // updated.
        onDataSelectedListener!!.onDateSelected(newDate)
        setSelectedDay(newDate)
        widget?.invalidateDecorators()
        // The comparison also catches a year rollover, because January (0) differs from December
        // (11).
        if (month != newMonth) widget?.goToPrevious()

    }

    /**
     * Mirrors onLeftClick: day 31 of a 31-day month plus one becomes the next month's 1st, and
     * goToNext pages forward.
     */
    fun onRightClick(date: String) {
        val calendar = Calendar.getInstance()
        calendar.set(date.split("-".toRegex())[0].toInt(), date.split("-".toRegex())[1].toInt() - 1, date.split("-".toRegex())[2].toInt())
        val month = calendar.get(Calendar.MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1)
        val newMonth = calendar.get(Calendar.MONTH)
        val newDate = format.format(calendar.time)
        onDataSelectedListener!!.onDateSelected(newDate)
        setSelectedDay(newDate)
        widget?.invalidateDecorators()
        if (month != newMonth) widget?.goToNext()

    }

    /**
     * The selected flag is not checked, so whatever date the widget passes is reported before the
     * overlay hides itself.
     */
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        widget.invalidateDecorators()
        onDataSelectedListener!!.onDateSelected(format.format(date.date))
        visibility = View.GONE
    }

    /**
     * Passing null is accepted, but any later selection then throws at the !! dereference.
     */
    fun setOnDataSelectedListener(onDataSelectedListener: OnDataSelectedListener?) {
        this.onDataSelectedListener = onDataSelectedListener
    }

    interface OnDataSelectedListener {
        fun onDateSelected(date: String?)
    }
}
