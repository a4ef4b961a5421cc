package com.ellerix.kidsguard.main

import com.ellerix.kidsguard.main.bean.DailyReportBean
import com.ellerix.kidsguard.main.bean.WeeklyReportBean
import com.ellerix.kidsguard.main.fragment.MpChartHelper
import com.ellerix.kidsguard.testing.Host
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The usage charts' axes: the y maximum each report's data gives, and the labels on both axes. */
@RunWith(RobolectricTestRunner::class)
class UsageChartRulesTest {
    private fun chart(tag: Int, heights: List<Float>, setMax: BarChart.() -> Unit): BarChart {
        val chart = MpChartHelper.initBarChart(Host.app(), BarChart(Host.app()), tag)
        chart.xAxis.valueFormatter = MpChartHelper.getXAxisValueFormatter(tag)
        chart.axisRight.valueFormatter = MpChartHelper.getYAxisValueFormatter(tag)
        chart.setMax()
        chart.setData(BarData(BarDataSet(heights.mapIndexed { i, y -> BarEntry(i.toFloat(), y, null) }, null)))
        return chart
    }

    private fun labels(axis: AxisBase) = axis.mEntries.indices.map { axis.getFormattedLabel(it) }

    private fun daily(vararg minutes: Float) = chart(0, minutes.toList()) {
        val day = DailyReportBean.Chart().apply {
            day_data = minutes.map { m -> DailyReportBean.Chart.DayData().apply { duration_minute = m } }
        }
        MpChartHelper.initDayYAxisMax(Host.app(), day, this)
    }

    private fun weekly(vararg hours: Double) = chart(1, hours.map { it.toFloat() }) {
        val week = WeeklyReportBean.Chart().apply {
            week_data = hours.map { h -> WeeklyReportBean.Chart.WeekData().apply { duration = h } }
        }
        MpChartHelper.initWeekYAxisMax(Host.app(), week, this)
    }

    @Test
    fun dailyAxisIsAnEvenNumberOfMinutesAtLeastTen() {
        assertEquals(listOf("0m", "7m", "14m"), labels(daily(3f, 13.2f).axisRight))
        assertEquals(listOf("0m", "5m", "10m"), labels(daily(0f, 4f).axisRight))
        assertEquals(14f, daily(3f, 13.2f).axisLeft.axisMaximum)
    }

    @Test
    fun dailyHoursAreLabelledEverySixHours() {
        val labels = labels(daily(*FloatArray(24) { 1f }).xAxis).filter { it.isNotEmpty() }
        assertEquals(listOf("00:00", "06:00", "12:00", "18:00", "23:00"), labels)
    }

    @Test
    fun weeklyAxisIsAnHourInMinutesOrAnEvenNumberOfHours() {
        assertEquals(listOf("0m", "30m", "60m"), labels(weekly(0.5, 0.8).axisRight))
        assertEquals(listOf("0h", "2h", "4h"), labels(weekly(1.2, 2.3).axisRight))
        assertEquals(listOf("S", "M", "T", "W", "T", "F", "S"), labels(weekly(1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 2.0).xAxis))
    }
}
