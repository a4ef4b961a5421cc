package com.ellerix.kidsguard.login

import com.ellerix.kidsguard.data.application.BaseModuleInit

/**
 * The login module's start-up hooks; it needs no set-up of its own.
 */
class LoginModuleInit : BaseModuleInit()
