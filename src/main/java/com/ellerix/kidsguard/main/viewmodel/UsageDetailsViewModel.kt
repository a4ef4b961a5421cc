/*
 * Loads per-app usage details and the app list for one device, whose id is fixed at construction
 * through Factory. startGetApplication records the chosen period and app name, maps the period
 * code to a time string and publishes the detail on dataList. getAppList publishes on
 * appListLiveData instead. Both wrap the request in showLoading and hideLoading, and errors only
 * show a toast.
 */
package com.ellerix.kidsguard.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.bean.AppDetailBean
import com.ellerix.kidsguard.main.bean.AppListBean
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch

class UsageDetailsViewModel(deviceId: Long):BaseViewModel() {

    private val mDataList = MutableLiveData<AppDetailBean>()
    private var mDeviceId:Long = deviceId
    private var mAppType:Int = 0
    /**
     * Last requested period and app name, kept so the one-argument overload can reuse the period.
     */
    private var mAppName:String = ""

    val appListLiveData = MutableLiveData<AppListBean>()
    val dataList: LiveData<AppDetailBean> = mDataList

    fun deviceId() : Long {
        return mDeviceId
    }

    fun appType() : Int {
        return mAppType
    }

    fun appName() : String {
        return mAppName
    }

    fun startGetApplication(appName: String) {
        startGetApplication(mAppType, appName)
    }
    fun startGetApplication(appType: Int, appName: String) {

        // These are stored before the device check, so they change even when no request is sent.
        mAppType = appType
        mAppName = appName
        // With a device id of 0 no request is made and dataList keeps its previous value.
        if (mDeviceId == 0L) {
            return
        }
        // Unknown codes fall back to today: appType 5 sends "today", while appType 2 sends
        // "last_week".
        var time = TYPE_TODAY
        when(appType) {
            APP_TYPE_TODAY -> time = TYPE_TODAY
            APP_TYPE_THIS_WEEK -> time = TYPE_THIS_WEEK
            APP_TYPE_LAST_WEEK -> time = TYPE_LAST_WEEK
            APP_TYPE_THIS_MONTH -> time = TYPE_THIS_MONTH
        }

        viewModelScope.launch {
            showLoading()
            val api = Api.with(MainApi::class.java)

            api.getAppDetail(mDeviceId, time, appName).success{
                mDataList.value = it
            }.error { code, msg ->
                toast(msg)
            }.finally {
                hideLoading()
            }

        }
    }

    fun getAppList(deviceId: Long) {

        viewModelScope.launch {
            showLoading()
            val api = Api.with(MainApi::class.java)

            api.getAppList(deviceId)
                .success {
                    appListLiveData.postValue(it)
                }.error { code, msg ->
                    toast(msg)
                }.finally {
                    hideLoading()
                }
        }
    }

    /**
     * Needed because the view model takes a constructor argument; it ignores modelClass and always
     * builds a UsageDetailsViewModel, so it must only be asked for that class.
     */
    class Factory(private val deviceId: Long) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return UsageDetailsViewModel(deviceId) as T
        }
    }

    companion object {
        private const val TYPE_TODAY = "today"
        private const val TYPE_THIS_WEEK = "this_week"
        private const val TYPE_LAST_WEEK = "last_week"
        private const val TYPE_THIS_MONTH = "this_month"

        /**
         * Period codes accepted by startGetApplication; each maps to the matching private time
         * string above.
         */
        const val APP_TYPE_TODAY = 0;
        const val APP_TYPE_THIS_WEEK = 1;
        const val APP_TYPE_LAST_WEEK = 2;
        const val APP_TYPE_THIS_MONTH = 3;
    }

}
