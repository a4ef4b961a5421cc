/*
 * Loads one device's usage report, daily or weekly, and exposes the chart and the app list as
 * LiveData. The constructor picks one request. Page tag 0 fetches the daily report for
 * DateUtils.getDate(), tag 1 fetches the weekly report, and any other tag loads nothing. With no
 * network, or with a device id of 0, all four LiveData are set to null instead. Each request runs
 * in viewModelScope, shows loading first and hides it in the finally callback.
 */
package com.ellerix.kidsguard.main.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseAndroidViewModel
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.R
import com.ellerix.kidsguard.main.bean.App
import com.ellerix.kidsguard.main.bean.DailyReportBean
import com.ellerix.kidsguard.main.bean.WeeklyReportBean
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.util.DateUtils
import kotlinx.coroutines.launch

class UsageReportViewModel(
    application: Application,
    private val mPageTag: Int,
    private val mDeviceId: Long
) : BaseAndroidViewModel(application) {

    private val mDailyChartData = MutableLiveData<DailyReportBean.Chart?>()
    val dailyChartData: LiveData<DailyReportBean.Chart?> = mDailyChartData

    private val mDailyListData = MutableLiveData<List<App>?>()
    val dailyListData: LiveData<List<App>?> = mDailyListData

    private val mWeeklyChartData = MutableLiveData<WeeklyReportBean.Chart?>()
    val weeklyChartData: LiveData<WeeklyReportBean.Chart?> = mWeeklyChartData

    private val mWeeklyListData = MutableLiveData<List<App>?>()
    val weeklyListData: LiveData<List<App>?> = mWeeklyListData

    fun deviceId():Long = mDeviceId
    init {
        // Without a network no request is made. The nulls give every observer a definite empty
        // state, and the toast reports the error.
        if (!isNetConnect()) {
            mDailyChartData.value = null
            mDailyListData.value = null
            mWeeklyChartData.value = null
            mWeeklyListData.value  = null
            toast(application.resources.getString(R.string.net_error))
        } else if (mDeviceId != 0L){
            if (mPageTag == 0){
                /*
                daily
                 */
                val date = DateUtils.getDate()
                loadDailyReport(date,mDeviceId)
            } else if (mPageTag == 1){
                /*
                week
                 */
                loadWeekReport(mDeviceId)
            }
        } else {
            // A device id of 0 skips loading but still posts nulls, so observers see the same
            // empty state as in the offline case.
            mDailyChartData.value = null
            mDailyListData.value = null
            mWeeklyChartData.value = null
            mWeeklyListData.value = null
        }
    }

    private fun loadDailyReport(date: String,deviceId: Long) {
        viewModelScope.launch {
            showLoading()
            // On error only the message is toasted. The LiveData are not written, so observers get
            // no value from this load.
            Api.with(MainApi::class.java).getDailyReportData(date,deviceId)
                .success {
                    // Only the daily LiveData are written here. The weekly ones stay unset, not
                    // null, for a daily page.
                    mDailyChartData.value = it.chart
                    mDailyListData.value  = it.app_list
                }
                .error { _, msg ->
                    toast(msg)
                }.finally {
                    hideLoading()
                }
        }
    }

    private fun loadWeekReport(deviceId: Long) {
        viewModelScope.launch {

            showLoading()
            Api.with(MainApi::class.java).getWeeklyReportData(deviceId)
                .success {
                    mWeeklyChartData.value = it.chart
                    mWeeklyListData.value  = it.app_list
                }
                .error { _, msg ->
                    toast(msg)
                }.finally {
                    hideLoading()
                }

        }
    }

    class Factory(private val application: Application, private val pageTag: Int, private val deviceId: Long) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The page tag and device id go into the constructor, so the load chosen in init
            // starts when the provider first creates the model.
            return UsageReportViewModel(application, pageTag, deviceId) as T
        }
    }
}
