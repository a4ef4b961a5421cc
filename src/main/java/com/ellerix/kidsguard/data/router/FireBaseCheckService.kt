package com.ellerix.kidsguard.data.router

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Uploads this device's push token when the main page opens (route RoutePath.Module_Firebase.MANAGER).
 */
interface FireBaseCheckService : IProvider {
    fun checkTokenUploadStatus(context: Context)
}
