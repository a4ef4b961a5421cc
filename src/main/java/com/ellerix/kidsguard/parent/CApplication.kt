/*
 * Application subclass that, while being constructed, registers the login module's initializer
 * with ModuleInitDelegate and then sets up FirebaseAnalyticsUtil with itself.
 */
package com.ellerix.kidsguard.parent

import com.ellerix.kidsguard.data.application.BaseApplication
import com.ellerix.kidsguard.data.application.ModuleInitDelegate
import com.ellerix.kidsguard.login.LoginModuleInit

import service.FirebaseAnalyticsUtil

class CApplication :BaseApplication(){

    init {
        val loginModuleInit= LoginModuleInit();
        ModuleInitDelegate.register(loginModuleInit)
        FirebaseAnalyticsUtil.init(this)
    }

}
