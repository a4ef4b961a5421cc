package com.ellerix.kidsguard.data.manager

import com.ellerix.kidsguard.data.application.BaseApplication
import com.ellerix.kidsguard.data.data.store.KStore
import com.ellerix.kidsguard.data.data.store.createStore

/**
 * The signed-in user's store (profile, e-mail, app settings).
 */
fun createUserStore(): KStore = createStore(BaseApplication.appContext, "user")
