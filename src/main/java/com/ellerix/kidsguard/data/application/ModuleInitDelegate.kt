package com.ellerix.kidsguard.data.application

import android.content.Context

/**
 * Hands the application's life-cycle calls on to every registered module.
 */
object ModuleInitDelegate {
    private val modules = mutableListOf<IModuleInit>()

    fun register(module: IModuleInit) {
        modules.add(module)
    }

    fun reorder() {
        modules.sortWith(ModuleInitPriorityComparator())
    }

    fun attachBaseContext(base: Context) = modules.forEach { it.attachBaseContext(base) }

    fun onCreate() = modules.forEach { it.onCreate() }

    fun onLowMemory() = modules.forEach { it.onLowMemory() }

    fun onTrimMemory(level: Int) = modules.forEach { it.onTrimMemory(level) }

    fun onTerminate() = modules.forEach { it.onTerminate() }
}
