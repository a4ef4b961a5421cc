/*
 * Registers the login module initializer with ModuleInitDelegate when this debug application
 * instance is constructed.
 */
package com.ellerix.kidsguard.login.debug

import com.ellerix.kidsguard.data.application.BaseApplication
import com.ellerix.kidsguard.data.application.ModuleInitDelegate
import com.ellerix.kidsguard.login.LoginModuleInit

class DebugApplication : BaseApplication() {
    init {
        ModuleInitDelegate.register(LoginModuleInit())
    }
}
