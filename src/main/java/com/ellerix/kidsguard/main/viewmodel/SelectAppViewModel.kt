/*
 * Fetches the app list for one device through MainApi inside viewModelScope and publishes it on
 * appListLiveData; on failure it only toasts the message, so observers get no new value.
 */
package com.ellerix.kidsguard.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.main.bean.AppListBean
import com.ellerix.kidsguard.main.data.MainApi
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch

class SelectAppViewModel : BaseViewModel() {

    val appListLiveData = MutableLiveData<AppListBean>()

    fun getAppList(deviceId: Long) {
        viewModelScope.launch {
            Api.with(MainApi::class.java)
                .getAppList(deviceId)
                .success {
                    // postValue hands the result to the main thread from whatever thread runs this
                    // block.
                    appListLiveData.postValue(it)
                }.error { code, msg ->
                    toast(msg)
                }
        }
    }
}
