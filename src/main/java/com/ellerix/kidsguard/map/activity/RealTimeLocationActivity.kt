package com.ellerix.kidsguard.map.activity

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.router.RoutePath
import com.ellerix.kidsguard.map.adapter.RealTimeMostLocationAdapter
import com.ellerix.kidsguard.map.data.bean.RealTimeLocation
import com.ellerix.kidsguard.map.databinding.ActivityRealTimeLocationBinding
import com.ellerix.kidsguard.map.viewmodule.RealTimeLocationViewModel
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.Style

/**
 * The child's latest place (marker selected, address and time below the map) and the places
 * visited most; tapping one of those selects its marker, tapping the latest selects it again.
 */
@Route(path = RoutePath.Module_Map.REAL_TIME_GPS)
class RealTimeLocationActivity : BaseMapBoxActivity() {
    private lateinit var mBinding: ActivityRealTimeLocationBinding
    private lateinit var mViewModel: RealTimeLocationViewModel
    private val mAdapter = RealTimeMostLocationAdapter { _, current, preItem ->
        preItem?.let { updateMarker(TITLE_UN_SELECT_MARKER, latLng(it.latitude, it.longitude), it.address, it.time) }
        mViewModel.locationLiveData.value?.latest_location?.let {
            updateMarker(TITLE_UN_SELECT_MARKER, latLng(it.latitude, it.longitude), it.address, it.time)
        }
        select(latLng(current.latitude, current.longitude), current.address, current.time)
    }

    override fun setRootLayout(): View {
        mBinding = ActivityRealTimeLocationBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel {
        mViewModel = ViewModelProvider(this).get(RealTimeLocationViewModel::class.java)
        mViewModel.toastLiveData.observe(this) { toast(it) }
        mViewModel.loadingLiveData.observe(this) { if (it) showLoading() else hideLoading() }
        mViewModel.locationLiveData.observe(this) { showLocation(it) }
        return mViewModel
    }

    override fun initView() {
        mBinding.tvTitle2.text = DeviceManager.getInstance().currentDevice?.monitor_name
        mBinding.btnBack.setOnClickListener { finish() }
        mBinding.btnRefresh.setOnClickListener { mViewModel.getRealTimeLocation() }
        mBinding.tvMore.setOnClickListener { ARouter.getInstance().build(RoutePath.Module_Map.LOCATION_HISTORY).navigation() }
        mBinding.rvMost.layoutManager = LinearLayoutManager(this)
        mAdapter.bindToRecyclerView(mBinding.rvMost)
        mBinding.rlLast.setOnClickListener { selectLatest() }
        mBinding.ivGps.setOnClickListener { selectLatest() }
    }

    override fun getMapView(): MapView = mBinding.mapView

    override fun provideLocationCallback(): LocationEngineCallback<LocationEngineResult>? = null

    override fun onMapBoxInitialized(style: Style) {
        mViewModel.getRealTimeLocation()
    }

    private fun showLocation(location: RealTimeLocation) {
        removeAllMarker()
        mAdapter.selectNone()
        val most = location.most_visited_list.orEmpty()
        mAdapter.setNewData(most.toMutableList())
        mBinding.tvMostTitle.visibility = if (most.isEmpty()) View.GONE else View.VISIBLE
        most.forEach { addMarker(TITLE_UN_SELECT_MARKER, latLng(it.latitude, it.longitude), it.address, it.time) }
        val latest = location.latest_location
        mBinding.rlLast.visibility = if (latest == null) View.GONE else View.VISIBLE
        latest ?: return
        mBinding.tvAddress.text = latest.address
        mBinding.tvDate.text = latest.time
        select(latLng(latest.latitude, latest.longitude), latest.address, latest.time)
    }

    private fun selectLatest() {
        val latest = mViewModel.locationLiveData.value?.latest_location ?: return
        mAdapter.selectNone()?.let { updateMarker(TITLE_UN_SELECT_MARKER, latLng(it.latitude, it.longitude), it.address, it.time) }
        select(latLng(latest.latitude, latest.longitude), latest.address, latest.time)
    }

    /** The marker at the point becomes the selected one, with its info window, and the camera goes there. */
    private fun select(latLng: LatLng, title: String, time: String) {
        val marker = addAndUpdateMarker(TITLE_SELECT_MARKER, latLng, title, time) ?: return
        mMapboxMap?.selectMarker(marker)
        mMapboxMap?.animateCamera(CameraUpdateFactory.newCameraPosition(
            CameraPosition.Builder().target(latLng).zoom(DEF_ZOOM).build()), 1000)
    }

    private fun latLng(latitude: String?, longitude: String?) =
        LatLng(latitude?.toDoubleOrNull() ?: 0.0, longitude?.toDoubleOrNull() ?: 0.0)
}
