/*
 * Shows a device's app-usage report as a bar chart over a list of apps, in daily mode (page tag 0)
 * or weekly mode (page tag 1), with the mode and device id taken from the arguments that
 * newInstance sets. initViewModel reads the tag, builds the view model from it and the device id,
 * and observes only that mode's chart and list LiveData. Each emission either hides the report
 * views for empty data or passes the beans to the chart loaders and the list adapter. The chart
 * loaders turn beans into BarEntry values through dataSet, which also sets the axis formatters
 * and, in weekly mode, draws an average line. dispatchTouchEvent clears the bar highlight for
 * touches that fall outside the chart.
 */
package com.ellerix.kidsguard.main.fragment

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.ellerix.kidsguard.base.BaseMVVMFragment
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.activity.UsageDetailsActivity
import com.ellerix.kidsguard.main.adapter.UsageReportListAdapter
import com.ellerix.kidsguard.main.bean.App
import com.ellerix.kidsguard.main.bean.DailyReportBean
import com.ellerix.kidsguard.main.bean.WeeklyReportBean
import com.ellerix.kidsguard.main.databinding.FragmentUsageReportBinding
import com.ellerix.kidsguard.main.viewmodel.UsageReportViewModel
import kotlin.math.ceil

/**
 * desc   : usage report fragment
 * @see [MpChartHelper]
 */
class UsageReportFragment : BaseMVVMFragment() {
    /**
     * Inflated lazily on first access. setRootLayout returns its root, so every later view lookup
     * uses this same binding.
     */
    private val mBinding: FragmentUsageReportBinding by lazy {
        FragmentUsageReportBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Stays 0 until initViewModel reads the arguments. initView passes it to MpChartHelper, so the
     * chart only gets the weekly setup if the tag is read before initView runs.
     */
    private var mPageTag = 0
    private var mUsageReportListAdapter: UsageReportListAdapter? = null
    private lateinit var mReportChartViewModel: UsageReportViewModel

    companion object {
        /**
         * These argument keys must match the keys read back in initViewModel.
         */
        fun newInstance(pageTag: Int, deviceId: Long): UsageReportFragment {
            val usageReportFragment = UsageReportFragment()
            val bundle = Bundle()
            bundle.putInt("TAG_REPORT_CHART", pageTag)
            bundle.putLong("KEY_ACTIVITY_DEVICE_ID", deviceId)
            usageReportFragment.arguments = bundle
            return usageReportFragment
        }
    }

    override fun setRootLayout(): NestedScrollView {
        return mBinding.root
    }

    override fun initViewModel(): ViewModel? {
        // The spinner shown here is hidden by the list observers or by loadingLiveData.
        showLoading()

        arguments?.apply {
            mPageTag = getInt("TAG_REPORT_CHART", 0)
        }

        // With no arguments, the device id falls back to 0 and the tag stays 0, which gives daily
        // mode.
        mReportChartViewModel = ViewModelProvider(
            this,
            UsageReportViewModel.Factory(
                requireActivity().application, mPageTag,
                arguments?.getLong("KEY_ACTIVITY_DEVICE_ID") ?: 0
            )
        )[UsageReportViewModel::class.java]

        // A tag other than 0 or 1 subscribes to no chart or list data. Loading then ends only
        // through loadingLiveData.
        when (mPageTag) {
            // daily report
            0 -> {
                mReportChartViewModel.dailyChartData.observe(this) {
                    if (null == it) {
                        //no report
                        initNoWeeklyReport()
                    } else {
                        //print report char
                        loadDailyReportChart(it)
                    }
                }

                // hideLoading runs after every list emission, empty or not, so the list data is
                // what ends the initial spinner.
                mReportChartViewModel.dailyListData.observe(this) {
                    // load report list
                    if (!it.isNullOrEmpty()) {
                        loadUsageReportList(it)
                    } else {
                        // In daily mode an empty list also hides the chart. In weekly mode an
                        // empty list hides only the list, through initNoWeeklyListReport.
                        initNoWeeklyReport()
                    }
                    hideLoading()
                }
            }

            // weekly report
            1 -> {
                mReportChartViewModel.weeklyChartData.observe(this) {
                    // The safe call sends both a null bean and empty week_data to the empty
                    // branch, so it!! below cannot be null.
                    if (!it?.week_data.isNullOrEmpty()) {
                        //print report char
                        loadWeeklyReportChart(it!!)
                    } else {
                        //no report
                        initNoWeeklyReport()
                    }
                }

                mReportChartViewModel.weeklyListData.observe(this) {
                    if (!it.isNullOrEmpty()) {
                        // load report list
                        loadUsageReportList(it)
                    } else {
                        initNoWeeklyListReport()
                    }
                    hideLoading()
                }
            }
        }

        mReportChartViewModel.toastLiveData.observe(this) {
            if (null != it) {
                toast(it)
            }
        }

        mReportChartViewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        return mReportChartViewModel
    }

    override fun initView() {
        MpChartHelper.initBarChart(
            requireContext(),
            mBinding.barChart,
            mPageTag
        )

        mBinding.barChart.setHighlightFullBarEnabled(true)
    }

    /**
     * getLocationInWindow gives window coordinates, so event.x and event.y are compared as window
     * coordinates too. The comparisons are strict, so edges count as outside. For example, a chart
     * at top 400 with height 600 covers y 401 to 999, and a touch at y 1000 clears the highlight.
     */
    fun dispatchTouchEvent(event: MotionEvent) {
        val location = intArrayOf(0, 0)

        mBinding.barChart.getLocationInWindow(location)
        val left: Int = location[0]
        val top: Int = location[1]
        val bottom = top + mBinding.barChart.getHeight()
        val right = left + mBinding.barChart.getWidth()
        val isInChartRanges = event.x > left && event.x < right
                && event.y > top && event.y < bottom

        if (!isInChartRanges) {
            mBinding.barChart.highlightValue(null) //Cancel selection
        }
    }

    /**
     * Daily mode uses this as well. The total labels become INVISIBLE rather than GONE, so they
     * keep their space in the layout.
     */
    private fun initNoWeeklyReport() {
        mBinding.barChart.visibility = View.GONE
        mBinding.llUsageReportWeeklyHint.visibility = View.VISIBLE
        mBinding.rvUsageReportList.visibility = View.GONE

        mBinding.tvUsageReportChartWeeklyTotalContent.visibility = View.INVISIBLE
        mBinding.tvUsageReportChartWeeklyTotal.visibility = View.INVISIBLE
    }

    private fun initNoWeeklyListReport() {
        mBinding.rvUsageReportList.visibility = View.GONE
    }

    /**
     * The y-axis maximum is set from the bean before the data is attached, and the view is then
     * invalidated to redraw.
     */
    private fun loadWeeklyReportChart(chart: WeeklyReportBean.Chart) {
        mBinding.barChart.visibility = View.VISIBLE

        mBinding.tvUsageReportChartWeeklyTotal.visibility = View.VISIBLE
        mBinding.tvUsageReportChartWeeklyTotalContent.visibility = View.VISIBLE
        mBinding.tvUsageReportChartWeeklyTotalContent.text = chart.duration_total_str

        val data: BarData? = setWeekBarData(chart)

        requireContext().let { context ->
            MpChartHelper.initWeekYAxisMax(
                context,
                chart,
                mBinding.barChart,
            )
        }

        // dataSet always returns non-null BarData, so the !! holds. Weekly bars are 0.3 wide and
        // daily bars 0.6.
        data!!.setBarWidth(0.3f)
        mBinding.barChart.setData(data)
        mBinding.barChart.invalidate()
    }

    private fun loadDailyReportChart(chart: DailyReportBean.Chart) {
        mBinding.barChart.visibility = View.VISIBLE

        mBinding.tvUsageReportChartWeeklyTotal.visibility = View.VISIBLE
        mBinding.tvUsageReportChartWeeklyTotalContent.visibility = View.VISIBLE
        mBinding.tvUsageReportChartWeeklyTotalContent.text = chart.duration_total_str

        val data: BarData? = setDayBarData(chart)

        requireContext().let { context ->
            MpChartHelper.initDayYAxisMax(
                context,
                chart,
                mBinding.barChart,
            )
        }

        data!!.setBarWidth(0.6f)
        mBinding.barChart.setData(data)
        mBinding.barChart.invalidate()
    }

    /**
     * A new adapter is created on every list emission and replaces the previous one.
     */
    private fun loadUsageReportList(data: List<App>) {
        mUsageReportListAdapter = UsageReportListAdapter(
            requireContext()
        )
        mBinding.rvUsageReportList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvUsageReportList.adapter = mUsageReportListAdapter
        mBinding.rvUsageReportList.visibility = View.VISIBLE
        mUsageReportListAdapter?.setListData(data)
        // Mirrors the page tag for the details screen: 0 for daily, and 1 for any other tag.
        val appType = if (mPageTag == 0) {
            0
        } else {
            1
        }
        mUsageReportListAdapter?.setOnItemClickListener { _, item, _ ->
            UsageDetailsActivity.start(
                requireActivity(),
                mReportChartViewModel.deviceId(),
                appType,
                item.name
            )
        }
    }

    private fun setWeekBarData(chart: WeeklyReportBean.Chart): BarData? {
        val values: ArrayList<BarEntry> = ArrayList()

        // The x value rounds the week value up, so 3.2 becomes 4.0. The bean is stored as the
        // entry's data, where highlight handling can reach it.
        chart.week_data.forEach {
            values.add(
                // In hours, as the axis (its maximum from duration, "h" labels) and the average line.
                BarEntry(
                    ceil(it.week),
                    it.durationTrueMinute / 60f,
                    it
                )
            )
        }

        // The weekly average and its label go to the average line in dataSet.
        return dataSet(
            values,
            chart.week_average_hour,
            chart.week_average_str
        )
    }

    private fun setDayBarData(chart: DailyReportBean.Chart): BarData? {
        val values: ArrayList<BarEntry> = ArrayList()

        // The x value is the hour and the y value is minutes rounded up, so 12.3 minutes becomes a
        // 13.0 bar.
        chart.day_data.forEach {
            values.add(
                BarEntry(
                    it.hour,
                    ceil(it.duration_minute).toFloat(),
                    it
                )
            )
        }
        // Daily mode passes no average, so the defaults apply. No average line is drawn because
        // the tag is 0.
        return dataSet(values)
    }

    private fun dataSet(
        values: ArrayList<BarEntry>,
        avNum: Float = 0F,
        avString: String = ""
    ): BarData {
        val set: BarDataSet?
        set = BarDataSet(values, null)
        set.isHighlightEnabled = true
        set.setHighLightColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.main_color
            )
        )
        set.setDrawValues(false)
        set.color = ContextCompat.getColor(
            requireContext(),
            R.color.main_color
        )

        // The formatters are chosen by the page tag each time data is built, so the axis labels
        // follow the current mode.
        mBinding.barChart.xAxis.valueFormatter = MpChartHelper.getXAxisValueFormatter(
            mPageTag,
        )
        mBinding.barChart.axisRight.valueFormatter = MpChartHelper.getYAxisValueFormatter(
            mPageTag
        )

        // The line sits on the right axis at avNum, in the same hour units as the weekly bars. For
        // example, an average of 2.5 draws a dashed line at 2.5 labelled "avg " followed by
        // avString.
        if (mPageTag == 1) {
            //average line
            val limitLineUp = LimitLine(avNum, "avg $avString")
            limitLineUp.textColor =
                ContextCompat.getColor(requireContext(), R.color.avg_line)
            limitLineUp.yOffset = 5f
            limitLineUp.lineWidth = 1f
            limitLineUp.isEnabled = true
            limitLineUp.lineColor =
                ContextCompat.getColor(requireContext(), R.color.avg_line)
            limitLineUp.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
            limitLineUp.textSize = 14F
            limitLineUp.enableDashedLine(25F, 10F, 0F)
            mBinding.barChart.axisRight.addLimitLine(limitLineUp)
        }
        // All bars form a single data set, so they share the colour and highlight settings above.
        return BarData(set)
    }
}
