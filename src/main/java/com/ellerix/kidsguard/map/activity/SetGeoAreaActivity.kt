/*
 * Lets the user place or edit a circular geofence on a Mapbox map. The camera's center is the
 * fence center, a seek bar sets the radius, and the address field both searches places and shows
 * the reverse-geocoded address of the center. The view model handles search, reverse lookup and
 * saving, and its LiveData results are observed in initViewModel; a successful save posts a rule
 * update and closes with RESULT_OK. Map work starts in onMapBoxInitialized, which picks add or
 * edit mode by whether the intent carries a "bean". The flags isFromInput and isReverseAddress
 * decide whether a text change starts a forward search and whether a camera stop starts a reverse
 * lookup.
 */
package com.ellerix.kidsguard.map.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.ellerix.kidsguard.data.router.RoutePath
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.location.Geocoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ellerix.kidsguard.data.manager.UserManager
import com.ellerix.kidsguard.data.manager.metricToUserSysUnit
import com.ellerix.kidsguard.data.manager.sysUnitToMetric
import com.ellerix.kidsguard.data.websocket.RuleUpdateHelper
import com.ellerix.kidsguard.map.R
import com.ellerix.kidsguard.map.data.bean.GeofenceBean
import com.ellerix.kidsguard.map.databinding.ActivitySetGeofenceAreaBinding
import com.ellerix.kidsguard.map.utils.CirclePolygonOptions
import com.ellerix.kidsguard.map.utils.SoftInputUtils
import com.ellerix.kidsguard.map.view.BubbleSeekBar
import com.ellerix.kidsguard.map.view.GeoFenceSearchPopupWindow
import com.ellerix.kidsguard.map.viewmodule.SetGeoFenceViewModel
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

@Route(path = RoutePath.Module_Map.SET_GEOFENCE_AREA)
class SetGeoAreaActivity : BaseMapBoxActivity() {
    private lateinit var mBinding: ActivitySetGeofenceAreaBinding
    private lateinit var mViewModelSet: SetGeoFenceViewModel
    /**
     * Circle drawn on the map; it stays null until initAddData or initUpdateData builds it, so
     * seek-bar and camera callbacks before that leave the map unchanged.
     */
    var mGeofenceArea: CirclePolygonOptions? = null

    /**
     * Built on first use, with the suggestion click listener attached at that point.
     */
    private val mSearchPopupWindow: GeoFenceSearchPopupWindow by lazy {
        GeoFenceSearchPopupWindow(this).apply {
            setOnItemClickListener(mOnItemClickListener)
        }
    }
    private var mOnItemClickListener: GeoFenceSearchPopupWindow.onClick =
        GeoFenceSearchPopupWindow.onClick { features ->
            isFromInput = false
            setAddress(features.place_name)
            mMapboxMap?.animateCamera(
                CameraUpdateFactory.newLatLng(
                    LatLng(
                        features.geometry.coordinates[1] as Double,
                        features.geometry.coordinates[0] as Double
                    )
                )
            )
            // Cleared so the idle listener skips the reverse lookup and keeps the picked place
            // name; the move-started listener sets it back to true.
            isReverseAddress = false
        }

    override fun getMapView(): MapView {
        return mBinding.mapView
    }

    /**
     * The binding is stored before root is returned, so getMapView and every other use of mBinding
     * depend on this running first.
     */
    override fun setRootLayout(): View = ActivitySetGeofenceAreaBinding.inflate(layoutInflater).run {
        mBinding = this
        root
    }

    override fun initViewModel(): ViewModel {
        mViewModelSet = ViewModelProvider(this).get(SetGeoFenceViewModel::class.java)
        mViewModelSet.toastLiveData.observe(this) { toast(it) }
        // A null or empty result closes the suggestion popup instead of showing an empty list.
        mViewModelSet.geoCodingLiveData.observe(this) {
            if (it?.isNotEmpty() == true) {
                mSearchPopupWindow.setData(it, mBinding.etSearch)
            } else {
                mSearchPopupWindow.disMiss()
            }
        }
        mViewModelSet.reverseGeoCodingLiveData.observe(this) {
            // setAddress clears focus, so beforeTextChanged also marks this text as not typed, and
            // no forward search follows. An empty list leaves the field unchanged.
            isFromInput = false
            if (it.size > 0) {
                setAddress(it[0].place_name)
            }
        }
        // A false result is ignored, so only a successful save finishes the screen.
        mViewModelSet.saveLiveData.observe(this) {
            if (it) {
                RuleUpdateHelper.postData("set_geofence")
                toast(R.string.save_geofence_success)
                setResult(RESULT_OK)
                finish()
            }
        }
        return mViewModelSet
    }

    fun getGeofenceBean(): GeofenceBean? {
        return intent.getParcelableExtra("bean")
    }

    fun getGeofenceBeanList(): List<GeofenceBean>? {
        return intent.getParcelableArrayListExtra("beanList")
    }

    var isFromInput = false // 判断输入来源
    var isFromSearch = false // 是否由搜索而来

    /**
     * Focus is cleared before setText because beforeTextChanged reads hasFocus to decide
     * isFromInput. A null address keeps the current text but still hides the keyboard.
     */
    private fun setAddress(address: String?) {
        mBinding.etSearch.clearFocus()
        address?.let {
            mBinding.etSearch.setText(it)
        }
        SoftInputUtils.hideSoftInput(this, mBinding.etSearch)
    }

    /**
     * Sets the bar range to 100–1000 meters with a 500-meter default, each converted to the user's
     * unit. A unitType of 2 gets the "FT" suffix and any other value gets "M". tvRadius shows the
     * converted maximum.
     */
    fun initRadius() {
        val configBuilder = mBinding.sbRadius.configBuilder
        configBuilder.max(metricToUserSysUnit(1000.0).toFloat())
        configBuilder.min(metricToUserSysUnit(100.0).toFloat())
        configBuilder.progress(metricToUserSysUnit(500.0).toFloat())
        configBuilder.suffix(if (UserManager.getInstance().getUserInfo().unitType == 2) "FT" else "M")
        configBuilder.build()
        if (UserManager.getInstance().getUserInfo().unitType == 2) {
            mBinding.tvRadius.text = String.format(
                getString(R.string.sys_unit_i),
                metricToUserSysUnit(1000.0).toInt().toString()
            )
        } else {
            mBinding.tvRadius.text = String.format(
                getString(R.string.sys_unit_m),
                metricToUserSysUnit(1000.0).toInt().toString()
            )
        }
    }

    override fun initView() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        initRadius()
        mBinding.sbRadius.setOnProgressChangedListener(object :
            BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // progressFloat is in the user's unit and is converted back to meters, then to
                // kilometers. For example, if the conversion yields 500 meters, radiusKm is 0.5.
                val radiusKm = (sysUnitToMetric(progressFloat) / 1000).toDouble()
                mGeofenceArea?.updateSelfWithRadius(mMapboxMap!!, radiusKm)
            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float
            ) {
            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
            }
        })
        mBinding.btnSave.setOnClickListener {
            // Nothing is saved before the map exists. The center comes from the camera target, and
            // the radius comes from the integer progress converted to meters and truncated to an
            // Int.
            mMapboxMap?.let { it1 ->
                val name = mBinding.etGeofenceName.text.toString()
                val lastName = getGeofenceBean()?.name
                // The view model derives the stored name from the typed name, the edited fence's
                // previous name and the list passed in the intent.
                val finalName = mViewModelSet.calGeoFenceName(name, lastName, getGeofenceBeanList()!!)
                // Edit mode updates the record by the bean's id; otherwise a new fence is saved.
                if (getGeofenceBean() != null) {
                    mViewModelSet.update(
                        getGeofenceBean()?.id!!,
                        mBinding.etSearch.text.toString(),
                        finalName,
                        it1.cameraPosition.target.longitude,
                        it1.cameraPosition.target.latitude,
                        sysUnitToMetric(mBinding.sbRadius.progress.toFloat())
                            .toInt(),
                        mBinding.cbSendEamil.isChecked
                    )
                } else {
                    mViewModelSet.save(
                        mBinding.etSearch.text.toString(),
                        finalName,
                        it1.cameraPosition.target.longitude,
                        it1.cameraPosition.target.latitude,
                        sysUnitToMetric(mBinding.sbRadius.progress.toFloat())
                            .toInt(),
                        mBinding.cbSendEamil.isChecked
                    )
                }
            }
        }
        initInputAddress()
    }

    private fun initInputAddress() {
        // 输入框为空时显示的搜索icon
        val drawableLeft = getDrawable(R.drawable.ic_icon_search)!!
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here from its
        // minimum size.
        drawableLeft.setBounds(
            0, 0,
            drawableLeft.minimumWidth,
            drawableLeft.minimumHeight
        )
        // Save stays disabled until both the address and the name are non-empty; the two watchers
        // below keep this in sync.
        mBinding.btnSave.isEnabled = false
        mBinding.etSearch.setCompoundDrawables(null, null, drawableLeft, null)
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Only text changes made while the field has focus count as typed input;
                // programmatic setText after clearFocus does not.
                isFromInput = mBinding.etSearch.hasFocus()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Save is enabled only when the address and the name are both non-empty.
                if (s.isNotEmpty() && mBinding.etGeofenceName.text.toString().isNotEmpty()) {
                    mBinding.etSearch.setCompoundDrawables(null, null, null, null)
                    mBinding.btnSave.isEnabled = true
                } else {
                    mBinding.btnSave.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s)) {
                    mBinding.etSearch.setCompoundDrawables(null, null, drawableLeft, null)
                }
                // Typed text starts a forward search biased to the camera center; any other change
                // only sets isFromSearch.
                if (isFromInput) {
                    mMapboxMap?.let {
                        mViewModelSet.search(  s.toString(),
                            it.cameraPosition.target.longitude,
                            it.cameraPosition.target.latitude
                        )
                    }
                    isFromSearch = false
                } else {
                    isFromSearch = true
                }
            }
        })

        mBinding.etGeofenceName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Mirrors the address watcher, so editing either field re-checks that both are
                // filled.
                if (s.isNullOrEmpty() || mBinding.etSearch.text.toString().isEmpty()) {
                    mBinding.btnSave.isEnabled = false
                } else {
                    mBinding.etSearch.setCompoundDrawables(null, null, null, null)
                    mBinding.btnSave.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun onMapBoxInitialized(style: Style) {
        // A camera move hides the popup, the circle and the keyboard, and arms the reverse lookup
        // for when the camera stops.
        mMapboxMap?.addOnCameraMoveStartedListener {
            mSearchPopupWindow.disMiss()
            mGeofenceArea?.hideSelf(mMapboxMap!!)
            isReverseAddress = true
            mBinding.etSearch.clearFocus()
            SoftInputUtils.hideSoftInput(this, mBinding.etSearch)
        }
        mMapboxMap?.addOnCameraMoveCancelListener {
            mGeofenceArea?.showSelfWithCenterChange(mMapboxMap!!)
        }
        // When the camera stops, the circle is redrawn at the new center. If armed, both the
        // Android Geocoder and the view model look up the address, and each result calls
        // setAddress, so the later answer wins.
        mMapboxMap?.addOnCameraIdleListener {
            mBinding.ivGps.visibility = View.VISIBLE
            mGeofenceArea?.showSelfWithCenterChange(mMapboxMap!!)
            if (isReverseAddress) {
                val curLng = mMapboxMap!!.cameraPosition.target.longitude
                val curLat = mMapboxMap!!.cameraPosition.target.latitude
                reverseSearchByAndroid(curLng, curLat)
                mViewModelSet.reverseSearch(curLng, curLat)
            }
        }
        if (getGeofenceBean() == null) {
            initAddData()
        } else {
            initUpdateData()
        }
    }

    /**
     * Created on first reverse lookup.
     */
    val geocoder: Geocoder by lazy {
        Geocoder(this@SetGeoAreaActivity)
    }

    /**
     * Starts true so the first camera stop fills in the address.
     */
    var isReverseAddress = true

    private fun reverseSearchByAndroid(curLng: Double, curLat: Double) {
        lifecycleScope.launch {
            // The blocking Geocoder call runs on the IO dispatcher. An IOException yields null,
            // and a null or empty result leaves the field unchanged.
            val geocoding = withContext(Dispatchers.IO) {
                try {
                    // Takes latitude first and asks for at most one result.
                    geocoder.getFromLocation(curLat, curLng, 1)
                } catch (e: IOException) {
                    null
                }
            }
            if (!geocoding.isNullOrEmpty()) {
                setAddress(geocoding[0].getAddressLine(0))
            }
        }
    }

    private fun initAddData() {
        // The radius 0.5 is in kilometers and matches the 500-meter default set in initRadius.
        mGeofenceArea = CirclePolygonOptions(LatLng(25.7836, -80.11725), 0.5, 128)
        mBinding.etGeofenceName.setText(R.string.geofence_default_name)
        mGeofenceArea?.attachMapView(mMapboxMap!!)
        // The result arrives in provideLocationCallback, which moves the camera; the idle listener
        // then reverse-geocodes the new center.
        requestLocation()
    }

    private fun initUpdateData() {
        // The bean's radius is in meters: the circle gets kilometers (for example 300 becomes
        // 0.3), while the seek bar gets the meters converted to the user's unit.
        val latitude = getGeofenceBean()?.latitude!!.toDouble()
        val longitude = getGeofenceBean()?.longitude!!.toDouble()
        mGeofenceArea = CirclePolygonOptions(
            LatLng(latitude, longitude),
            getGeofenceBean()?.radius!!.toDouble() / 1000, 128
        )
        mBinding.sbRadius.setProgress(metricToUserSysUnit(getGeofenceBean()?.radius!!.toDouble()).toFloat())
        mBinding.etGeofenceName.setText(getGeofenceBean()?.name)
        mBinding.etSearch.setText(getGeofenceBean()?.address)
        // A null is_email or any value other than 1 leaves the box unchecked.
        mBinding.cbSendEamil.isChecked =
            getGeofenceBean()?.is_email != null && getGeofenceBean()?.is_email == 1
        mGeofenceArea?.attachMapView(mMapboxMap!!)
        // A 2000 ms animation to zoom 14. Since the move-started listener arms the reverse lookup,
        // the stored address can be replaced when the camera stops.
        mMapboxMap?.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder().target(LatLng(latitude, longitude)).zoom(14.0).build()
            ), 2000
        )
    }

    override fun provideLocationCallback(): LocationEngineCallback<LocationEngineResult> {
        return object : LocationEngineCallback<LocationEngineResult> {
            /**
             * Listens once: updates are removed after the first success or failure. A null result
             * or a missing last location leaves the camera where it is.
             */
            override fun onSuccess(result: LocationEngineResult?) {
                result?.let {
                    it.getLastLocation()?.let { location ->
                        mMapboxMap?.animateCamera(
                            CameraUpdateFactory.newCameraPosition(
                                CameraPosition.Builder().target(LatLng(location.latitude, location.longitude))
                                    .zoom(14.0).build()
                            ), 2000
                        )
                    }
                }
                locationEngine.removeLocationUpdates(this)
            }

            override fun onFailure(exception: Exception) {
                locationEngine.removeLocationUpdates(this)
            }
        }
    }
}
