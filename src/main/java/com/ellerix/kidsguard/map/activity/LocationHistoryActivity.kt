/*
 * Shows one day's recorded locations as a list and as map markers, and keeps the two in step. When
 * the map style is ready, onMapBoxInitialized builds the marker manager and the list adapter,
 * wires up the controls and loads today's data. The view model then reports the loading state and
 * delivers each day's list, and updateData pushes that list into the adapter, the markers and the
 * camera. mSelectDate holds the shown day as a yyyy-MM-dd string, and every date control starts
 * from it.
 */
package com.ellerix.kidsguard.map.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ellerix.kidsguard.map.R
import com.ellerix.kidsguard.map.adapter.LocationHistoryAdapter
import com.ellerix.kidsguard.map.data.bean.LocationBean
import com.ellerix.kidsguard.map.databinding.ActivityLocationHistoryBinding
import com.ellerix.kidsguard.map.utils.CustomMarkerManager
import com.ellerix.kidsguard.map.view.LocationCalendarView
import com.ellerix.kidsguard.map.viewmodule.LocationHistoryViewModel
import com.ellerix.kidsguard.util.DateUtils
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Route(path = RoutePath.Module_Map.LOCATION_HISTORY)
class LocationHistoryActivity : BaseMapBoxActivity() {
    /**
     * Uses the device's default locale. mSelectDate and the today checks in setDate and
     * initCalendar all use this pattern, so comparing their strings works.
     */
    private val mDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private var mSelectDate = mDateFormat.format(Date(System.currentTimeMillis()))
    private lateinit var mBinding: ActivityLocationHistoryBinding
    private lateinit var mAdapter: LocationHistoryAdapter
    lateinit var markerManager: CustomMarkerManager
    private lateinit var mMainViewModel: LocationHistoryViewModel

    override fun setRootLayout(): View {
        mBinding = ActivityLocationHistoryBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        mMainViewModel = ViewModelProvider(this).get(LocationHistoryViewModel::class.java)
        // Shows or hides the loading indicator whenever the view model's refresh state changes.
        mMainViewModel.mRefreshingLiveData.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        mMainViewModel.mDataLiveData.observe(this) {
            // updateData needs both the adapter and the marker manager, and these exist only after
            // onMapBoxInitialized, so data that arrives earlier is not applied.
            if (!::mAdapter.isInitialized || !::markerManager.isInitialized) return@observe
            updateData(it)
        }
        return mMainViewModel
    }

    override fun provideLocationCallback(): Nothing? {
        return null
    }

    override fun initView() {}

    override fun getMapView(): MapView {
        return mBinding.mapView
    }

    override fun onMapBoxInitialized(style: Style) {
        super.onMapBoxInitialized(style)
        // Relies on the base class setting mMapboxMap before this callback runs; the !! throws
        // otherwise.
        markerManager = CustomMarkerManager(mBinding.mapView, mMapboxMap!!, style)
        markerManager.addClickListener(OnSymbolClickListener { symbol ->
            markerManager.select(symbol)
            // Marks in the adapter each row whose bean the manager now reports as selected, so the
            // list follows the tapped marker. mAdapter is read at click time, after it has been
            // assigned below.
            mAdapter.data.forEachIndexed { index, locationBean ->
                if (markerManager.checkIsSelected(locationBean)) {
                    mAdapter.updateSelectIndex(index)
                }
            }
            // Returns false, so this listener does not report the click as consumed.
            false
        })
        //rv 条目点击
        mAdapter = LocationHistoryAdapter { position, item, bean ->
            val latLng = LatLng(item.latitude, item.longitude)
            // Selects the marker before the one-second camera move starts, so the map and the list
            // agree right away.
            markerManager.select(item)
            // This keeps the current zoom, or uses DEF_ZOOM when there is no map. Tilt and bearing are
            // reset to 0.
            val cameraPosition = CameraPosition.Builder().target(latLng)
                .zoom(mMapboxMap?.cameraPosition?.zoom ?: DEF_ZOOM)
                .tilt(0.0).bearing(0.0).build()
            mMapboxMap?.animateCamera(
                CameraUpdateFactory.newCameraPosition(cameraPosition), 1000
            )
        }
        mBinding.ivGpsEnlarge.setOnClickListener {
            // The list's visibility decides the toggle, and tagView is shown or hidden with it so
            // the two always match.
            if (mBinding.rvHistory.visibility == View.GONE) {
                mBinding.rvHistory.visibility = View.VISIBLE
                mBinding.tagView.visibility = View.VISIBLE
            } else {
                mBinding.rvHistory.visibility = View.GONE
                mBinding.tagView.visibility = View.GONE
            }
        }
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.tvDate.text = DateUtils.transDataUs(mSelectDate)
        // Must come after mAdapter is created. The empty layout appears whenever updateData
        // receives an empty list.
        mAdapter.bindToRecyclerView(mBinding.rvHistory)
        mAdapter.setEmptyView(R.layout.item_location_history_empty)
        // Runs last because it loads today's data, and applying that data needs the adapter and
        // markers built above.
        initCalendar()
    }

    private fun initCalendar() {
        mBinding.calendarView.setOnDataSelectedListener(object :
            LocationCalendarView.OnDataSelectedListener {
            override fun onDateSelected(dateString: String?) {
                if (dateString == null) return
                onSelectDateChange(dateString)
            }
        })
        mBinding.ivGpsArrowL.setOnClickListener {
            // Both arrows pass the current mSelectDate to the calendar, which steps from that day.
            mBinding.calendarView.onLeftClick(mSelectDate)
        }
        mBinding.ivGpsArrowR.setOnClickListener {
            mBinding.calendarView.onRightClick(mSelectDate)
        }
        mBinding.tvDate.setOnClickListener {
            mBinding.calendarView.visibility = View.VISIBLE
            mBinding.calendarView.setSelectedDay(mSelectDate)
        }
        val dateString = mDateFormat.format(Date(System.currentTimeMillis()))
        // Loads today once at startup, through the same path a user's date pick takes.
        onSelectDateChange(dateString)
    }

    private fun setDate(date: String) {
        mSelectDate = date
        mBinding.tvDate.text = DateUtils.transDataUs(mSelectDate)
        // Hides the forward arrow only when the chosen day matches today's formatted string.
        // Choosing today hides it; choosing yesterday shows it.
        mBinding.ivGpsArrowR.visibility =
            if (mDateFormat.format(Date(System.currentTimeMillis())) == mSelectDate)
                View.GONE else View.VISIBLE
    }


    private fun onSelectDateChange(date: String) {
        setDate(date)
        // setDate runs first, so mSelectDate already holds the new day when the load is requested.
        mMainViewModel.loadDataByDate(date)
    }

    private fun updateMapPosition(latLng: LatLng) {
        val cameraPosition = CameraPosition.Builder().target(latLng)
            .zoom(if (isfirst) DEF_ZOOM else(mMapboxMap?.cameraPosition?.zoom ?: DEF_ZOOM))
            .build()
        mMapboxMap?.animateCamera(
            CameraUpdateFactory.newCameraPosition(cameraPosition), 1000
        )
        // Cleared after the first move, so later day changes keep the user's zoom.
        isfirst = false
    }

    var isfirst: Boolean = true

    private fun initData() {
        val dataList = arrayListOf<LocationBean>()
        for (i in 0..5) {
            dataList.add(
                LocationBean(
                    "这个是地址:${i}",
                    "这个是日期",
                    38.2834031 + "0.0000${i}".toFloat(),
                    109.9481301
                )
            )
        }
        updateData(dataList)
    }


    private fun updateData(dataList: List<LocationBean>) {
        // Replaces the rows and clears every marker before adding new ones, so no markers from the
        // previous day remain. On an empty list only the empty view and a bare map remain, and the
        // camera stays where it is.
        mAdapter.replaceData(dataList)
        markerManager.clear()
        if (dataList.size > 0) {
            // Selects the first entry in both views and moves the camera to it, so each loaded day
            // opens on its first location.
            markerManager.addList(dataList)
            markerManager.select(dataList[0])
            mAdapter.updateSelectIndex(0)
            updateMapPosition(
                LatLng(
                    dataList[0].latitude,
                    dataList[0].longitude
                )
            )
        }
    }

}
