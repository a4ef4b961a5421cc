package com.ellerix.kidsguard.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.AppConfigManager
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.bean.LockScreenBean
import com.ellerix.kidsguard.main.data.HomeDataBean
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.util.DateUtils
import kotlinx.coroutines.launch

/**
 * The home tab's data for the current device, shared by the tab's cards: usage, places, the app
 * in use now and the screen lock.
 */
class HomePageViewModel : BaseViewModel() {
    private val api get() = Api.with(MainApi::class.java)

    val mRefreshingLiveData = MutableLiveData<Boolean>()
    val mActiveAppLiveData = MutableLiveData<String>()
    val mAppsLiveData = MutableLiveData<List<HomeDataBean.AppData>?>()
    val mAppsTotalTimeLiveData = MutableLiveData<String>()
    val mHistoryLocationsLiveData = MutableLiveData<List<HomeDataBean.HistoryLocations>?>()
    /** The current device's screen lock (id 0: not locked). */
    val mLockScreenLiveData = MutableLiveData<LockScreenBean>()

    /** The map's access token; reading it also fetches the server's. */
    val mapKey: String
        get() {
            viewModelScope.launch {
                api.getMapKey().success { AppConfigManager.getInstance().mapKey = it.token }
            }
            return AppConfigManager.getInstance().mapKey
        }

    fun refreshUserInfo() {
        viewModelScope.launch {
            api.refreshLoginInfo().success { login -> login.user_info?.let { MainViewModel.refreshUser(it) } }
        }
    }

    /** Today's home data and the screen lock of the device. */
    fun getChildInfo(deviceId: String) {
        viewModelScope.launch {
            api.getHomePageData(deviceId, DateUtils.getDate()).success {
                mAppsLiveData.value = it.app_list
                mAppsTotalTimeLiveData.value = it.total_time
                mHistoryLocationsLiveData.value = it.history_locations
            }.error { _, msg -> toast(msg) }
            api.getScreenLock(deviceId).success { mLockScreenLiveData.value = it }
            mRefreshingLiveData.value = false
        }
    }

    /** Reloads the devices, so that one done syncing shows as such. */
    fun syncDeviceStatus(deviceId: Int) {
        viewModelScope.launch {
            api.getDeviceList().success { DeviceManager.getInstance().updateDeviceInfo(it.devices) }
        }
    }

    fun getDeviceUsingAppIcon(packageName: String) {
        viewModelScope.launch {
            api.getAppInfo(packageName).success { mActiveAppLiveData.value = it.icon }
        }
    }

    /** Locks the device's screen now for minutes; onLocked runs when the server took it. */
    fun lockScreen(deviceId: String, minutes: Int, onLocked: () -> Unit) {
        viewModelScope.launch {
            showLoading()
            api.setScreenLock(deviceId, minutes, System.currentTimeMillis() / 1000).success {
                onLocked()
            }.error { _, msg -> toast(msg) }
            api.getScreenLock(deviceId).success { mLockScreenLiveData.value = it }
            hideLoading()
        }
    }

    fun unlockScreen(deviceId: String, lockId: Int, onUnlocked: () -> Unit) {
        viewModelScope.launch {
            showLoading()
            api.screenUnLock(deviceId, lockId, System.currentTimeMillis() / 1000).success {
                onUnlocked()
            }.error { _, msg -> toast(msg) }
            api.getScreenLock(deviceId).success { mLockScreenLiveData.value = it }
            hideLoading()
        }
    }
}
