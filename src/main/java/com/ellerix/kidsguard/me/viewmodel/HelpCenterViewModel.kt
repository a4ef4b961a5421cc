/*
 * Loads the help-center entries through MeApi and hands them to observers of helpLiveData. getData
 * shows loading, calls getHelpList in a coroutine, then either posts the entries or toasts the
 * error message, and hides loading in finally.
 */
package com.ellerix.kidsguard.me.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.base.BaseViewModel
import com.ellerix.kidsguard.data.error
import com.ellerix.kidsguard.data.finally
import com.ellerix.kidsguard.data.success
import com.ellerix.kidsguard.me.data.HelpBean
import com.ellerix.kidsguard.me.data.MeApi
import com.ellerix.kidsguard.net.Api
import kotlinx.coroutines.launch

class HelpCenterViewModel : BaseViewModel() {
    val helpLiveData = MutableLiveData<List<HelpBean.HelpCenter>>()

    fun getData(){
        viewModelScope.launch {
            // Loading is shown inside the coroutine, after launch, and the finally block hides it
            // again.
            showLoading()
            Api.with(MeApi::class.java)
                .getHelpList()
                .success {
                    // Only the inner list is published; postValue can be called from any thread
                    // and delivers on the main thread.
                    helpLiveData.postValue(it.list)
                }.error { _, msg ->
                    toast(msg)
                }.finally {
                    hideLoading()
                }
        }
    }
}
