package com.ellerix.kidsguard.data.application

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.ellerix.kidsguard.data.data.database.Db
import com.ellerix.kidsguard.net.Api
import com.jeremyliao.liveeventbus.LiveEventBus

open class BaseApplication : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed before the module hooks, so their attachBaseContext code can load
        // classes from secondary dex files.
        MultiDex.install(this)
        ModuleInitDelegate.attachBaseContext(base)

    }

    override fun onCreate() {
        super.onCreate()
        // appContext is lateinit, and reading it before this line throws
        // UninitializedPropertyAccessException.
        appContext = this
        LiveEventBus.config().setContext(this).enableLogger(false)
        val isGrayRelease: Boolean = "grayRelease" == "releaseMutil"
        // The hosts that get the token and signing: the app's own server, also where *Api calls name it
        // by absolute URL (not the hot-tips service)
        val grayReleaseHosts = listOf<String>("https://api.host.example", "https://api2.host.example",
            "https://api.parentapp.example", "https://api.service.example", "https://api.vendor-two.example")
        val version = getVersion()
        // Configure the API client: flags, base URL, host list and app version
        Api.init(
            this,
            false,
            isGrayRelease,
            true,
            "https://api2.host.example",
            grayReleaseHosts,
            version ?: "1.0"
        )

        ARouter.init(this);
        Db.attachApp(this)

        // Module onCreate hooks run after Api, ARouter and Db are set up, so modules can use all
        // three.
        ModuleInitDelegate.reorder()
        ModuleInitDelegate.onCreate()

    }

    /**
     * Returns the manifest versionName, or "" if the lookup throws.
     */
    fun getVersion(): String? {
        val packageName: String = applicationContext.packageName

        var versionName = ""
        try {
            versionName =
                applicationContext.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            // Falls back to an empty version name
        }
        return versionName
    }

    override fun onLowMemory() {
        super.onLowMemory()
        ModuleInitDelegate.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        ModuleInitDelegate.onTrimMemory(level)
    }

    override fun onTerminate() {
        super.onTerminate()
        ModuleInitDelegate.onTerminate()
    }

    companion object {
        lateinit var appContext: Application
    }
}
