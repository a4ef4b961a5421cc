package com.ellerix.kidsguard.data.router

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Handles a received push message (route RoutePath.Module_Main.FIREBASE_MSG).
 */
interface FireBaseReceiveService : IProvider {
    fun receiveMessage(map: MutableMap<String, String>, title: String, body: String)
}
