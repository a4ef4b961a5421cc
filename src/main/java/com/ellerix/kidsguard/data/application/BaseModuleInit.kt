package com.ellerix.kidsguard.data.application

/**
 * A module's start-up hooks; modules with a lower priority run first.
 */
abstract class BaseModuleInit(val priority: Int = 0) : IModuleInit
