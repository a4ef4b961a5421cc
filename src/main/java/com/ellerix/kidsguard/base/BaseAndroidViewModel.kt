/*
 * ViewModel base that holds the Application only through a WeakReference and uses it for typed
 * access and a network check.
 */
package com.ellerix.kidsguard.base

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import java.lang.ref.WeakReference

/**
 * ViewModel基类
 */
abstract class BaseAndroidViewModel(application: Application) : BaseViewModel(){
    private val mApplication = WeakReference(application)

    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T {
        return mApplication.get() as T
    }


    /**
     * 是否有网络
     */
    fun isNetConnect(): Boolean {
        // False when no active network is reported or the Application reference has been cleared.
        val info = mApplication.get()?.let {
           (it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        }
        return info != null
    }
}
