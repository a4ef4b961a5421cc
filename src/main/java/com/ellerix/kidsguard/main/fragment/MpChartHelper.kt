/*
 * Configures MPAndroidChart bar charts for usage reports, where pageTag 0 selects the daily layout
 * and any other value the weekly one. initBarChart sets the rounded-bar renderer, marker, touch
 * behaviour and axes. initDayYAxisMax or initWeekYAxisMax then size the Y range from the report
 * data, and the two formatters turn axis positions into labels. The right Y axis draws three
 * evenly spaced labels from 0 to its maximum, which is why both max methods push the top to an
 * even number.
 */
package com.ellerix.kidsguard.main.fragment

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.bean.DailyReportBean
import com.ellerix.kidsguard.main.bean.WeeklyReportBean
import com.ellerix.kidsguard.main.view.MMarkerView
import com.ellerix.kidsguard.main.view.renderer.RoundBarChatRenderer

object MpChartHelper {
    /**
     * Starts from a floor of 10, so an empty or quiet day still gets a 0 to 10 scale.
     */
    fun initDayYAxisMax(context: Context, chart: DailyReportBean.Chart, barChart: BarChart) {
        var maxY = 10f;
        for (data in chart.day_data) {
            if (data.duration_minute > maxY) {
                maxY = data.duration_minute;
            }
        }
        // Rounds up, then bumps odd values. A peak of 12.3 minutes gives 13 and then 14, so the
        // three labels land on 0, 7 and 14.
        maxY = (Math.ceil(maxY.toDouble())).toFloat()
        if (maxY % 2 == 1f) {
            maxY += 1;
        }
        // Both axes get the same top, so bars and the labelled right axis share one scale
        // whichever axis the data set is bound to.
        barChart.axisRight.axisMaximum = maxY;
        barChart.axisLeft.axisMaximum = maxY;

        // getDimension returns pixels while the chart's extra offsets take dp, so the value is
        // divided by density.
        barChart.extraTopOffset = context.resources.getDimension(R.dimen.dp_15) / context.resources.displayMetrics.density
        barChart.extraBottomOffset = context.resources.getDimension(R.dimen.dp_1) / context.resources.displayMetrics.density
    }

    fun initWeekYAxisMax(context: Context, chart: WeeklyReportBean.Chart, barChart: BarChart) {
        // The Y formatter labels these values in hours. The floor of 1.0 covers a week with little
        // or no usage.
        var maxY = 1.0;
        for (data in chart.week_data) {
            if (data.duration > maxY) {
                maxY = data.duration;
            }
        }
        // An exact top of 1.0 is kept because the Y formatter shows 0m, 30m and 60m for it.
        // Otherwise 2.1 rounds to 3 and then 4, giving labels 0h, 2h and 4h.
        if(maxY != 1.0){
            maxY = (Math.ceil((maxY.toDouble())))
            if (maxY % 2 == 1.0) {
                maxY += 1;
            }
        }
        barChart.axisRight.axisMaximum = maxY.toFloat();
        barChart.axisLeft.axisMaximum = maxY.toFloat();
        barChart.extraTopOffset = context.resources.getDimension(R.dimen.dp_15) / context.resources.displayMetrics.density
        barChart.extraBottomOffset = context.resources.getDimension(R.dimen.dp_1) / context.resources.displayMetrics.density
    }

    //修改y坐标的值
    fun getYAxisValueFormatter(pageTag: Int): ValueFormatter? {

        // Daily labels round each position up to whole minutes. Weekly labels on a 1-hour axis map
        // only 0, 0.5 and 1 to minute text and blank anything else, while taller axes truncate to
        // whole hours. The weekly branch dereferences axis with !!, so it needs a non-null axis.
        return object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
                var yLabel = ""
                yLabel = if (pageTag == 0) {
                    val yV = Math.ceil(value.toDouble()).toInt()
                    "$yV" + "m"
                } else {
                    if (axis!!.axisMaximum == 1f) {
                        when (value) {
                            0f -> {
                                "0m"
                            }
                            0.5f -> {
                                "30m"
                            }
                            1f -> {
                                "60m"
                            }
                            else -> ""
                        }
                    } else {
                        value.toInt().toString() + "h"
                    }

                }
                return yLabel
            }
        }
    }

    fun getXAxisValueFormatter(pageTag: Int): ValueFormatter? {
        return object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
                // Weekly positions 0 to 6 map to one-letter day initials, with 0 and 6 both giving
                // S; positions outside that range are blank.
                return if (pageTag != 0) {
                    when (value) {
                        0f, 6f -> {
                            "S"
                        }
                        1f -> {
                            "M"
                        }
                        2f -> {
                            "T"
                        }
                        3f -> {
                            "W"
                        }
                        4f -> {
                            "T"
                        }
                        5f -> {
                            "F"
                        }
                        else -> ""
                    }
                } else {
                    // Daily positions are truncated, so a label at 6.3 counts as 6. Only 0, 6, 12,
                    // 18 and 23 get text, and the rest of the many forced labels stay blank.
                    val xV = value.toInt()
                    when (xV) {
                        0 -> {
                            "00:00"
                        }
                        6 -> {
                            "06:00"
                        }
                        12 -> {
                            "12:00"
                        }
                        18 -> {
                            "18:00"
                        }
                        23 -> {
                            "23:00"
                        }
                        else -> {
                            ""
                        }
                    }
                }
            }
        }
    }

    fun initBarChart(context: Context, barChart: BarChart, pageTag: Int): BarChart {

        // Replaces the default renderer, passing it the chart's own animator and viewport handler.
        barChart.setRenderer(RoundBarChatRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler()))
        barChart.contentDescription = ""
        val legend: Legend = barChart.legend //获取图例
        legend.isEnabled = false
        barChart.setDrawBarShadow(false) //是否在柱状图顶部显示一个背景柱状图
        barChart.setDrawValueAboveBar(false)
        barChart.setDescription(null)
        // The marker receives pageTag, like the formatters, so it can differ between the daily and
        // weekly charts.
        barChart.marker = MMarkerView(context, pageTag)
        barChart.setDragEnabled(true) //是否可以拖拽
        barChart.setDragXEnabled(true)
        barChart.setDragYEnabled(true)
        // Dragging stays on, while double-tap zoom and scaling in both directions are off.
        barChart.setDoubleTapToZoomEnabled(false)
        barChart.setScaleYEnabled(false)
        barChart.setScaleXEnabled(false)
        val xAxis: XAxis = barChart.getXAxis() //获取x轴
        val leftAxis: YAxis = barChart.getAxisLeft() //获取左侧y轴
        val rightAxis: YAxis = barChart.getAxisRight() //获取右侧y轴
        setAxis(context, xAxis, leftAxis, rightAxis, pageTag)
        return barChart
    }

    private fun setAxis(context: Context, xAxis: XAxis, leftAxis: YAxis, rightAxis: YAxis, pageTag: Int) {
        xAxis.mLabelHeight = 25
        xAxis.setTextSize(12f) //设置字体大小
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.grayText)) //设置字体颜色
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM) //设置x坐标轴为底部
        xAxis.axisLineWidth = 1f //设置坐标线的大小
        // Weekly charts keep a minimum of 0 with no fixed maximum; the daily branch below
        // overrides both.
        xAxis.axisMinimum = 0f //设置x轴的最小值
        if (pageTag == 0) {
            // The daily range of -1 to 25 leaves one unit of padding on each side of hours 0 to
            // 23. Twenty-six forced labels across that span of 26 fall 1.04 apart, and
            // getXAxisValueFormatter truncates each one to pick its hour text.
            xAxis.axisMinimum = -1f //设置x轴的最小值
            xAxis.axisMaximum = 25f //设置x轴的最大值
            xAxis.setLabelCount(26, true)
        }
        xAxis.axisLineColor = ContextCompat.getColor(context, R.color.grid_line) //设置x轴颜色
        xAxis.setDrawAxisLine(true) //是否绘制坐标轴的线，即含有坐标的那条线
        xAxis.setDrawGridLines(false) //是否将X轴上较长的直线绘制为网格线。
        xAxis.setEnabled(true) //是否启用x轴
        leftAxis.axisMinimum = 0f
        // The left axis is hidden, but its minimum here and its maximum in the max methods are
        // still set, keeping it in step with the right axis.
        leftAxis.setEnabled(false)
        rightAxis.axisMinimum = 0f
        rightAxis.setDrawGridLines(true) //是否将该轴上较长的直线绘制为网格线
        rightAxis.setDrawAxisLine(false) //是否绘制坐标轴的线，即含有坐标的那条线
        rightAxis.gridColor =ContextCompat.getColor(context,R.color.grid_line) //设置网格线颜色
        rightAxis.gridLineWidth = 1f //设置网格线宽度
        rightAxis.axisLineWidth = 0f //设置轴线宽度
        rightAxis.textColor = ContextCompat.getColor(context, R.color.grayText)//设置字体颜色
        rightAxis.textSize = 14f
        // Forcing three labels places them at 0, half the maximum and the maximum, which the
        // even-number rounding in the two max methods keeps whole.
        rightAxis.setLabelCount(3, true)
    }
}
