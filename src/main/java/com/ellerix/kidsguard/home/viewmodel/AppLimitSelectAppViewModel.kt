/*
 * Loads the current device's app lists for an app-limit picker and publishes them through
 * LiveData. getAppGroupData fills appListLiveData, from a group edit request with given ids
 * pre-checked or from the plain list, and toasts errors. getAppList fills appLimitLiveData with
 * the device's restriction data, or null on failure. Both read DeviceManager's current device
 * first and stop, without showing loading, when there is none.
 */
package com.ellerix.kidsguard.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.manager.DeviceManager
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.home.data.AppLimitBean
import com.ellerix.kidsguard.home.data.AppListBean
import com.ellerix.kidsguard.home.data.HomeApi
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch

class AppLimitSelectAppViewModel : BaseViewModel() {
    private val mAppListLiveData = MutableLiveData<List<AppListBean.ListBean>>()
    val appListLiveData: LiveData<List<AppListBean.ListBean>> = mAppListLiveData

    /**
     * Nullable so that getAppList can publish null when its request fails.
     */
    private val mAppLimitLiveData = MutableLiveData<AppLimitBean?>()
    val appLimitLiveData: LiveData<AppLimitBean?> = mAppLimitLiveData

    private val mRequestError = MutableLiveData<Boolean>()
    val mRequestErrorLiveData: LiveData<Boolean> = mRequestError

    fun getAppGroupData(groupId: Int?, selectID: IntArray?) {
        viewModelScope.launch {
            // Returning before showLoading means no loading state is left open when no device is
            // selected.
            val currentDevice = DeviceManager.instance.currentDevice ?: return@launch
            showLoading()
            // Any value other than -1 and null goes through the edit request. -1 or null uses the
            // plain list and ignores both groupId and selectID.
            if (groupId != null && groupId != -1) {
                Api.with(HomeApi::class.java)
                    .getAppListWithEdit(currentDevice.device_id, groupId.toString())
                    .success {
                        // Mark the apps whose ids were passed in as already selected
                        val list = it.list
                        for (listBean in list) {
                            for (mAppListBean in listBean.app_list) {
                                // With a null selectID every app keeps the checked flag the server
                                // sent.
                                if (selectID != null) {
                                    for (id in selectID) {
                                        // Each app id is compared against every passed id, e.g.
                                        // selectID [3, 7] checks the apps with ids 3 and 7, and
                                        // duplicate ids just set the flag twice.
                                        if (mAppListBean.id == id) {
                                            mAppListBean.isChecked = true
                                        }
                                    }
                                }
                            }
                        }
                        // The beans were flagged in place, so this list already carries the
                        // pre-selection.
                        mAppListLiveData.value = it.list
                    }
                    .error { _, message -> toast(message) }
                // In this method hideLoading runs after the request chain rather than inside its
                // callbacks as in getAppList.
                hideLoading()
            } else {
                Api.with(HomeApi::class.java)
                    .getAppList(currentDevice.device_id)
                    .success {
                        mAppListLiveData.value = it.list
                    }
                    .error { _, message -> toast(message) }
                hideLoading()
            }
        }
    }

    fun getAppList() {
        viewModelScope.launch {
            val currentDevice = DeviceManager.instance.currentDevice ?: return@launch
            showLoading()
            Api.with(HomeApi::class.java)
                .getAppRestrictList(currentDevice.device_id)
                .success {
                    hideLoading()
                    mAppLimitLiveData.value = it
                }.error { _, _ ->
                    hideLoading()
                    // Observers get null in place of the last value, which they can read as a
                    // failed load.
                    mAppLimitLiveData.value = null
                }
        }
    }
}
