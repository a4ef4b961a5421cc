package com.ellerix.kidsguard.data.application

import android.content.Context

/**
 * Every hook has an empty default, so a module overrides only the callbacks it needs.
 */
interface IModuleInit {
    /**
     * ### 在 attachBaseContext 中被回调
     *
     * - 在App的 onCreate 之前被回调
     */
    fun attachBaseContext(base: Context) {
    }

    /**
     * ### 在 onCreate 中被回调
     *
     * - 模块初始化的主入口
     *
     */
    fun onCreate() {}

    /**
     * ### 在 onTerminate 中被回调
     *
     */
    fun onTerminate() {}

    /**
     * ### onLowMemory 低内存回调
     *
     */
    fun onLowMemory() {}

    /**
     * ### 在 onTrimMemory 中被回调
     *
     */
    fun onTrimMemory(level: Int) {}
}
