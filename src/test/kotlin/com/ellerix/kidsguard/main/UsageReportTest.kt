package com.ellerix.kidsguard.main

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.kidsguard.main.activity.UsageDetailsActivity
import com.ellerix.kidsguard.main.activity.UsageReportActivity
import com.ellerix.kidsguard.main.fragment.UsageReportFragment
import com.ellerix.kidsguard.testing.Host
import com.ellerix.kidsguard.util.DateUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.highlight.Highlight
import com.google.android.material.tabs.TabLayout
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The usage report of the current device, daily and weekly. */
@RunWith(RobolectricTestRunner::class)
class UsageReportTest {
    private fun page(report: UsageReportActivity, tag: Int): View =
        report.supportFragmentManager.fragments.filterIsInstance<UsageReportFragment>()[tag].requireView()

    private fun marker(chart: BarChart, x: Float): String {
        chart.highlightValue(Highlight(x, 0f, 0))
        return chart.marker.findViewById<TextView>(R.id.tv_title).text.toString() + " " +
            chart.marker.findViewById<TextView>(R.id.tv_desc).text
    }

    @Test
    fun dailyAndWeeklyReportsThenAnAppsDetails() {
        Host.withDevices("CHILD-001")
        val report = Robolectric.buildActivity(UsageReportActivity::class.java).setup().get()
        val daily = page(report, 0)
        Host.waitUntil("the daily report") { daily.findViewById<TextView>(R.id.tv_usage_report_chart_weekly_total_content).text == "2h 30m" }
        val chart = daily.findViewById<BarChart>(R.id.barChart)
        assertEquals(24, chart.data.dataSets[0].values.size)
        // Video Tube from 07:40 for 50 minutes: 30 of them between 8:00 and 9:00
        assertEquals("8:00-9:00 30m", marker(chart, 9f))
        val apps = daily.findViewById<RecyclerView>(R.id.rv_usage_report_list)
        Host.waitUntil("the apps of the day") { apps.adapter?.itemCount == 4 }
        apps.measure(0, 0)
        apps.layout(0, 0, 1000, 2000)
        val first = apps.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Video Tube", first.findViewById<TextView>(R.id.tv_item_name).text)
        assertEquals("1h 30m", first.findViewById<TextView>(R.id.tv_item_time).text)

        report.findViewById<TabLayout>(R.id.tl_report_chart_fragment).getTabAt(1)!!.select()
        val weekly = page(report, 1)
        val week = weekly.findViewById<BarChart>(R.id.barChart)
        Host.waitUntil("the weekly report") { week.data != null }
        assertEquals(7, week.data.dataSets[0].values.size)
        assertEquals("avg", week.axisRight.limitLines[0].label.substringBefore(' '))
        val today = LocalDate.now()
        assertEquals("${DateUtils.getMonth(today.toString())} ${today.dayOfMonth} 2h 30m", marker(week, (today.dayOfWeek.value % 7).toFloat()))

        first.performClick()
        val details = Host.nextStartedActivity()
        assertEquals(UsageDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("Video Tube", details.getStringExtra(UsageDetailsActivity.KEY_APP_NAME))
        assertEquals(UsageDetailsActivity.APP_TYPE_TODAY, details.getIntExtra(UsageDetailsActivity.KEY_APP_TYPE, -1))
    }

    @Test
    fun noNetworkShowsItsToastAndTheEmptyHint() {
        Host.withDevices("CHILD-001")
        shadowOf(Host.app().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val report = Robolectric.buildActivity(UsageReportActivity::class.java).setup().get()
        Host.waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == report.getString(R.string.net_error) }
        assertEquals(View.VISIBLE, page(report, 0).findViewById<View>(R.id.ll_usage_report_weekly_hint).visibility)
        assertEquals(View.GONE, page(report, 0).findViewById<View>(R.id.barChart).visibility)
    }

}
