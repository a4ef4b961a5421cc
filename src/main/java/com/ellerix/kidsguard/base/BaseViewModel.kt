/*
 * Carries toast, dialog and loading requests to the view as LiveData, writing the mutable copies
 * internally and exposing each one only as read-only LiveData.
 */
package com.ellerix.kidsguard.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {


    private val mToastLiveData = MutableLiveData<String>()
    private val mLoadingLiveData = MutableLiveData<Boolean>()
    private val mDialogLiveData = MutableLiveData<String>()

    val toastLiveData = mToastLiveData as LiveData<String>
    val loadingLiveData = mLoadingLiveData as LiveData<Boolean>
    val dialogLiveData = mDialogLiveData as LiveData<String>

    /**
     * postValue lets toasts be sent from any thread, while the dialog and loading setters use
     * setValue and so must run on the main thread.
     */
    open fun toast(msg: String?) = mToastLiveData.postValue(msg)

    open fun showDialog(msg: String) {
        mDialogLiveData.value = msg
    }


    open fun showLoading() {
        mLoadingLiveData.value = true
    }


    open fun hideLoading() {
        mLoadingLiveData.value = false
    }


}
