/*
 * Sets up a Mapbox map inside an activity, passes the activity lifecycle on to the map view, and
 * gives subclasses helpers for markers and location. onCreate starts Mapbox with a configured key
 * before super.onCreate. initMap then creates the MapView, waits for the map asynchronously, loads
 * the streets style and calls onMapBoxInitialized, so subclasses act only once the style is ready.
 * If map creation throws SecurityException, a permission launcher repeats that setup once the
 * permission is granted. Markers come from two lazily built, shared MarkerOptions whose icons are
 * rasterised by getBitmap. requestLocation subscribes a callback supplied by the subclass, asking
 * for location permissions first through PermissionsManager.
 */
package com.ellerix.kidsguard.map.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import com.ellerix.kidsguard.base.BaseMVVMActivity
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.map.R
import com.ellerix.kidsguard.map.view.MapInfoWindowAdapter
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.annotations.Icon
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

/**
 * MissingPermission lint is suppressed for the whole class; requestLocation checks location
 * permissions at runtime before it asks the engine for updates.
 */
@SuppressLint("MissingPermission")
abstract class BaseMapBoxActivity : BaseMVVMActivity(), PermissionsListener {

    /**
     * Kept from onCreate so that initMap and the permission launcher can both pass the same bundle
     * to MapView.onCreate.
     */
    var savedInstanceState: Bundle? = null
    /**
     * Null until getMapAsync delivers the map; every marker helper uses safe calls, so they do
     * nothing before then.
     */
    protected var mMapboxMap: MapboxMap? = null

    companion object {
        const val TAG = "mapBox"
        /**
         * The tag value that makes addMarker pick the selected-style options; any other tag gets
         * the unselected ones.
         */
        const val TITLE_SELECT_MARKER = "SelectMarker"
        const val TITLE_UN_SELECT_MARKER = "UnSelectMarker"
        const val DEF_ZOOM = 14.5
    }

    /**
     * A single MarkerOptions instance is shared by all addMarker calls with the select tag;
     * addMarker overwrites its title, snippet and position on every call, so the title set here is
     * replaced before any marker is added.
     */
    protected val mSelectMarker by lazy {
        MarkerOptions().apply {
            setIcon(mSelectIcon)
            setTitle(TITLE_SELECT_MARKER)
        }
    }

    protected val mUnSelectMarker by lazy {
        MarkerOptions().apply {
            setTitle(TITLE_UN_SELECT_MARKER)
            setIcon(mUnSelectIcon)
        }
    }

    /**
     * Rasterised once, on first access; the !! throws if getBitmap returns null because the
     * drawable could not be loaded or decoded.
     */
    protected val mUnSelectIcon: Icon by lazy {
        val bitmapIcon = getBitmap(this, R.drawable.ic_gps_position_n)
        val iconFactory = IconFactory.getInstance(this)
        iconFactory.fromBitmap(bitmapIcon!!)
    }

    protected val mSelectIcon: Icon by lazy {
        val bitmapIcon = getBitmap(this, R.drawable.ic_gps_position_s)
        val iconFactory = IconFactory.getInstance(this)
        iconFactory.fromBitmap(bitmapIcon!!)
    }

    /**
     * Called by every lifecycle override and by both setup paths, so it should keep returning the
     * one MapView that was created.
     */
    abstract fun getMapView(): MapView
    /**
     * Hook that runs after the streets style finishes loading; subclasses can add markers or
     * layers here because the style is ready.
     */
    open fun onMapBoxInitialized(style:Style) {

    }

    /**
     * 调用 PermissionManager 类，该类检查权限是否已授予或使用 requestLocationPermissions() 方法请求权限。
     */
    private var permissionsManager: PermissionsManager? = null
    /**
     * Registered as a property initialiser so it exists before the activity starts, as the
     * Activity Result API requires. On grant it repeats the map setup but only turns the compass
     * off; on denial it just shows a toast.
     */
    private val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        if (result) {
            val mapView = getMapView()
            mapView.onCreate(savedInstanceState)
            mapView?.getMapAsync { mapboxMap ->
                Log.d(TAG, "mapboxMap:" + mapboxMap)
                mMapboxMap = mapboxMap
                mMapboxMap?.setInfoWindowAdapter(getMapInfoWindowAdapter())

                mapboxMap.setStyle(Style.MAPBOX_STREETS) { style ->
                    mapboxMap.uiSettings.isCompassEnabled = false
                    onMapBoxInitialized(style)
                }
            }
        } else {
            toast(R.string.phone_state_permission)
        }
    }

    /**
     * Created on first use, either by requestLocation or by onDestroy when a callback has been
     * registered.
     */
    val locationEngine: LocationEngine by lazy {
        LocationEngineProvider.getBestLocationEngine(this)
    }
    /**
     * Returning null makes requestLocation skip location updates entirely.
     */
    abstract fun provideLocationCallback(): LocationEngineCallback<LocationEngineResult>?
    private var mLocationCallback: LocationEngineCallback<LocationEngineResult>? = null
    /**
     * Asks for an update roughly every 1000 ms at high accuracy and lets the engine batch results
     * for up to 5000 ms.
     */
    val request: LocationEngineRequest by lazy {
        LocationEngineRequest.Builder(1000)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            .setMaxWaitTime(5000).build()
    }

    /**
     * Above Lollipop it draws the drawable into an ARGB_8888 bitmap of its intrinsic size, because
     * IconFactory needs a bitmap. On Lollipop and older it falls back to BitmapFactory, which
     * yields null when the resource cannot be decoded.
     */
    fun getBitmap(context: Context, vectorDrawableId: Int): Bitmap? {
        val bitmap: Bitmap?
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val vectorDrawable = context.getDrawable(vectorDrawableId)
            if (vectorDrawable == null) return null
            bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The bounds match the canvas so the drawable fills the whole bitmap; with the default
            // empty bounds, draw would paint nothing.
            vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable.draw(canvas)
        } else {
            bitmap = BitmapFactory.decodeResource(context.resources, vectorDrawableId)
        }

        return bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState  // 放在获取地图里用到
        Mapbox.getInstance(this, AppConfigManager.getInstance().mapKey)   // 初始化 MapBox，在 setContentView() 之前调用
        super.onCreate(savedInstanceState);
        initMap()
    }

    protected open fun getMapInfoWindowAdapter(): MapboxMap.InfoWindowAdapter? {
        return MapInfoWindowAdapter(this)
    }

    /**
     * Follows the same sequence as the permission launcher, but also disables rotation gestures,
     * attribution and logo, and installs an info-window click listener. A SecurityException from
     * map creation starts the permission request, whose callback repeats this setup.
     */
    private fun initMap() {
        val mapView = getMapView()
        try {
            mapView.onCreate(savedInstanceState)
            mapView?.getMapAsync { mapboxMap ->
                Log.d(TAG, "mapboxMap:" + mapboxMap)
                mMapboxMap = mapboxMap
                mMapboxMap?.setOnInfoWindowClickListener { marker -> // 消费 InfoWindow 的点击事件
                    true
                }
                mMapboxMap?.setInfoWindowAdapter(getMapInfoWindowAdapter())

                mapboxMap.setStyle(Style.MAPBOX_STREETS) { style ->
                    mapboxMap.uiSettings.isCompassEnabled = false
                    mapboxMap.uiSettings.isRotateGesturesEnabled = false

                    // 去掉地图水印
                    mapboxMap.uiSettings.isAttributionEnabled = false
                    mapboxMap.uiSettings.isLogoEnabled = false

                    onMapBoxInitialized(style)
                }
            }
        } catch (e: SecurityException) {
            permissionsLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        }
    }

    /**
     * This and the overrides below pass each lifecycle event to the MapView after super, so the
     * map tracks the activity's state.
     */
    override fun onStart() {
        super.onStart()
        getMapView()?.onStart()
    }

    override fun onResume() {
        super.onResume()
        getMapView()?.onResume();
    }

    override fun onPause() {
        super.onPause()
        getMapView()?.onPause();
    }

    override fun onStop() {
        super.onStop()
        getMapView()?.onStop();
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getMapView()?.onSaveInstanceState(outState);
    }

    public override fun onLowMemory() {
        super.onLowMemory()
        getMapView()?.onLowMemory();
    }

    override fun onDestroy() {
        // Location updates are removed before super.onDestroy so the engine stops calling a
        // callback that belongs to the finishing activity.
        mLocationCallback?.let { locationEngine.removeLocationUpdates(it) }
        mLocationCallback = null
        super.onDestroy()
        getMapView()?.onDestroy();
    }

    /**
     * map is used only for its side effect; each marker in the map's list is removed.
     */
    protected fun removeAllMarker() {
        mMapboxMap?.apply {
            markers?.map {
                mMapboxMap?.removeMarker(it)
            }
        }
    }

    /**
     * Matching uses LatLng equality, so only markers at exactly the same coordinates are removed;
     * several markers can match.
     */
    protected fun removeMarker(latLng: LatLng) {
        mMapboxMap?.apply {
            markers?.map {
                if (it.position == latLng) {
                    mMapboxMap?.removeMarker(it)
                }
            }
        }
    }

    /**
     * Example: addMarker(TITLE_SELECT_MARKER, p, "A", "12:00") sets mSelectMarker's title to A,
     * its snippet to 12:00 and its position to p, then adds a marker from it. The result is null
     * while the map is not ready.
     */
    protected fun addMarker(tag: String, latLng: LatLng, title:String = "title", snippets: String="time"): Marker? {
        val markerOption = if (tag == TITLE_SELECT_MARKER) mSelectMarker else mUnSelectMarker
        markerOption?.apply {
            setTitle(title)
            setSnippet(snippets)
            setPosition(latLng)
            return mMapboxMap?.addMarker(this)
        }
        return null
    }

    /**
     * Replaces the first marker found at exactly latLng, hiding its info window first; otherwise
     * it just adds a new marker. The early return ends the scan after one replacement.
     */
    protected fun addAndUpdateMarker(tag: String, latLng: LatLng, title:String = "", snippets: String=""): Marker? {
        mMapboxMap?.apply {
            markers?.map {
                if (it.position == latLng) {
                    it.hideInfoWindow()
                    mMapboxMap?.removeMarker(it)
                    return addMarker(tag, latLng, title, snippets)
                }
            }
        }
        return addMarker(tag, latLng, title, snippets)
    }

    /**
     * Works like addAndUpdateMarker but adds nothing when no marker sits at latLng, returning null
     * in that case and also when the map is not ready.
     */
    protected fun updateMarker(tag: String, latLng: LatLng, title:String = "", snippets: String=""): Marker? {
        mMapboxMap?.apply {
            markers?.map {
                if (it.position == latLng) {
                    it.hideInfoWindow()
                    mMapboxMap?.removeMarker(it)
                    return addMarker(tag, latLng, title, snippets)
                }
            }
        }
        return null
    }

    /**
     * Forwards results to PermissionsManager, which exists only after requestLocation has asked
     * for permissions; before that, the safe call ignores them.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * When permissions are granted, the callback is stored for removal in onDestroy, subscribed
     * for periodic updates on the main looper and given the last known location right away.
     * Otherwise a new PermissionsManager asks, and onPermissionResult calls back here on grant.
     */
    fun requestLocation() {
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            provideLocationCallback()?.let {
                mLocationCallback = it
                locationEngine.requestLocationUpdates(request, it, mainLooper)
                locationEngine.getLastLocation(it)
            }
        } else {
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(this)
        }
    }

    /**
     * Shows a toast rather than a dialog when the system reports that the user needs an
     * explanation.
     */
    override fun onExplanationNeeded(permissionsToExplain: MutableList<String>?) {
        toast(R.string.user_location_permission_explanation)
    }

    /**
     * On grant this re-enters requestLocation, which now finds the permissions granted and
     * subscribes the callback.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            requestLocation()
        } else {
            toast(R.string.user_location_permission_not_granted)
        }
    }
}
