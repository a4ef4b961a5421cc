/*
 * Shows the geofence records of one device and one geofence for a single day, chosen through a
 * calendar view, arrow buttons or a swipe refresh. Launch extras are read into fields first. Every
 * date change then goes through onSelectDateChange, which stores the day in mSelectDate, updates
 * the header text and right arrow, and launches a coroutine request whose result replaces the
 * adapter's list. mSelectDate is the shared state: each request captures it at launch and applies
 * its answer only while that day is still selected.
 */
package com.ellerix.kidsguard.map.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.map.R
import com.ellerix.kidsguard.map.adapter.GeofenceReportAdapter
import com.ellerix.kidsguard.map.data.MapApi
import com.ellerix.kidsguard.map.databinding.ActivityGeofenceReportBinding
import com.ellerix.kidsguard.map.view.LocationCalendarView
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

@Route(path = RoutePath.Module_Map.GEOFENCE_REPORT)
class GeofenceReportActivity : BaseMVVMActivity() {

    companion object {
        /**
         * The time extra is put only when non-null, so initParam falls back to today's date when
         * it is left out.
         */
        fun start(context: Context, deviceID: Int, geofenceID: Int, geofenceName: String, time: String? = null) {
            val intent = Intent(context, GeofenceReportActivity::class.java)
            intent.putExtra("GEOFENCE_ID", geofenceID)
            intent.putExtra("GEOFENCE_NAME", geofenceName)
            intent.putExtra("GEOFENCE_DEVICE_ID", deviceID)
            time?.apply {
                intent.putExtra("GEOFENCE_TIME", this)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var mBinding: ActivityGeofenceReportBinding

    var mGeofenceId = 0
    var mDeviceID: Int = 0

    private val mDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Held as yyyy-MM-dd text, and setDate compares it with today's text from the same
     * mDateFormat, so both sides must keep one format.
     */
    private var mSelectDate = mDateFormat.format(Date(System.currentTimeMillis()))
    var mGeofenceName: String = ""
    var mTime = ""

    lateinit var mAdapter: GeofenceReportAdapter


    override fun setRootLayout(): View {
        mBinding = ActivityGeofenceReportBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): Nothing? = null

    fun initParam() {
        intent?.apply {
            // Missing id extras read as 0, which is then sent to the request as is.
            mGeofenceId = getIntExtra("GEOFENCE_ID", 0)
            mDeviceID = getIntExtra("GEOFENCE_DEVICE_ID", 0)
            mGeofenceName = getStringExtra("GEOFENCE_NAME") ?: ""
            mTime = getStringExtra("GEOFENCE_TIME") ?: mDateFormat.format(Date(System.currentTimeMillis()))
        }
    }


    override fun initView() {
        initParam()
        with(mBinding.llTitle) {
            igBack.setOnClickListener {
                finish()
            }
            tvTitle.text = mGeofenceName
        }

        mBinding.swHistory.setOnRefreshListener { getLocationHistory() }

        mBinding.tvDate.text = DateUtils.transDataUs(mSelectDate)

        mAdapter = GeofenceReportAdapter()
        mAdapter.bindToRecyclerView(mBinding.rvHistory)
        mAdapter.setEmptyView(R.layout.item_location_history_empty)

        initCalendar()

        // Runs after initCalendar has already loaded today, so the start date ends as mTime. When
        // mTime differs from today, the earlier answer for today is dropped by the date check in
        // getLocationHistory.
        onSelectDateChange(mTime)
    }

    private fun initCalendar() {
        mBinding.calendarView.setOnDataSelectedListener(object : LocationCalendarView.OnDataSelectedListener {
            override fun onDateSelected(date: String?) {
                // A null date from the calendar is ignored and keeps the current day and list.
                date ?: return
                onSelectDateChange(date)
            }
        })
        mBinding.ivGpsArrowL.setOnClickListener {
            mBinding.calendarView.onLeftClick(mSelectDate)
        }
        mBinding.ivGpsArrowR.setOnClickListener {
            mBinding.calendarView.onRightClick(mSelectDate)
        }
        mBinding.tvDate.setOnClickListener {
            mBinding.calendarView.visibility = View.VISIBLE
            mBinding.calendarView.setSelectedDay(mSelectDate)
        }

        val today = mDateFormat.format(Date(System.currentTimeMillis()))
        onSelectDateChange(today)
    }

    private fun setDate(date: String) {
        mSelectDate = date
        mBinding.tvDate.text = DateUtils.transDataUs(mSelectDate)

        val today = mDateFormat.format(Date(System.currentTimeMillis()))
        // Plain string equality decides the arrow. Selecting today hides the forward arrow, while
        // any other day, such as yesterday, shows it.
        mBinding.ivGpsArrowR.visibility = if (today == mSelectDate) View.GONE else View.VISIBLE
    }

    private fun onSelectDateChange(date: String) {
        setDate(date)
        getLocationHistory()
    }


    private fun getLocationHistory() {
        lifecycleScope.launch {
            // A swipe has already turned the spinner on, so this only switches it on for loads
            // started by a date change.
            if (!mBinding.swHistory.isRefreshing) {
                mBinding.swHistory.isRefreshing = true
            }

            val api = Api.with(MapApi::class.java)
            // Captured before the suspending call so the answer can be matched to the day it was
            // asked for.
            val date = mSelectDate
            api.getGeofenceHistory(mDeviceID, mGeofenceId, date).success {
                // an answer for a day no longer selected (a slower, earlier request) is dropped
                if (date == mSelectDate) mAdapter.replaceData(it.geofence_record)
            }.error { _, s ->
                toast(s)
            }

            // Reached after either the success or the error branch, so the spinner also stops when
            // the request fails.
            mBinding.swHistory.isRefreshing = false
        }
    }

}
