package com.ellerix.kidsguard.me.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.me.data.DyPinBean
import com.ellerix.kidsguard.me.data.MeApi
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch

class DyNamicViewModel : BaseViewModel() {

    val dyNamicLiveData = MutableLiveData<DyPinBean>()

    fun getCode(){
        // Loading is shown before the coroutine is launched, so it appears at once on the calling
        // thread; the finally block hides it again.
        showLoading()
        viewModelScope.launch {
            Api.with(MeApi::class.java)
                .getDynamicCode()
                .success {
                    // postValue lets the result be set from any thread; rapid posts deliver only
                    // the latest.
                    dyNamicLiveData.postValue(it)
                }.error{ _, msg ->
                    toast(msg)
                }.finally {
                    hideLoading()
                }
        }
    }
}
