/*
 * Sets up one shared HTTP client for the app and hands out service proxies built from it. init
 * stores the context in NetSP and fills the default header map. It then builds the client with a
 * request interceptor that holds that map and the URL filter list, followed by a response
 * interceptor and a log interceptor. token reads from and writes to NetSP, and its setter keeps
 * the token header in the map current.
 */
package com.ellerix.kidsguard.net

import android.app.Application
import android.os.Build
import android.util.Log
import com.ellerix.kidsguard.net.client.RetrofitClient
import com.ellerix.kidsguard.net.config.RequestInterceptor
import com.ellerix.kidsguard.net.config.ResponseInterceptor
import com.ellerix.kidsguard.net.interceptor.LogInterceptor
import com.ellerix.kidsguard.net.util.NetSP
import com.ellerix.kidsguard.net.util.sMoshi
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.TimeZone

object Api {
    private var retrofitClient: RetrofitClient? = null

    /**
     * This map is handed to RequestInterceptor at init. initHeaders overwrites its fixed keys, so
     * an addHeader entry with one of those names is replaced.
     */
    private val defaultHeaders = mutableMapOf<String, String>()

    fun addHeader(vararg key: Pair<String, String>) {
        defaultHeaders.putAll(key)
    }

    private fun initHeaders(versionName: String, isDev: Boolean, isGray: Boolean) {
        // This takes the token stored in NetSP at this moment. Later changes reach the map only
        // through the token setter.
        defaultHeaders["Monimaster-Token"] = token
        defaultHeaders["Monimaster-Device-Code"] = getDeviceCode()
        defaultHeaders["Monimaster-Device-Timezone"] = timeZone
        defaultHeaders["Monimaster-Os-Version"] = Build.VERSION.SDK_INT.toString()
        defaultHeaders["Monimaster-Device-Type"] = "android"
        defaultHeaders["Monimaster-Api-Version"] = versionName
        defaultHeaders["br"] = "YOUR_BR_KEY"

        if (isDev) {
            defaultHeaders["dev"] = "dev"
        }
        if (isGray) {
            defaultHeaders["grey-ifonelab"] = "grey-ifonelab"
        }
    }

    fun init(
        context: Application,
        isDebug: Boolean,
        isGray: Boolean,
        logEnable: Boolean,
        baseUrl: String,
        encryptedUrls: List<String>,
        versionName: String
    ) {
        NetSP.init(context)
        initHeaders(versionName, isDebug, isGray)

        val builder = RetrofitClient.Builder()
            .baseUrl(baseUrl)
            .addInterceptor(
                RequestInterceptor(
                    filter = encryptedUrls,
                    headers = defaultHeaders
                )
            )
            .addInterceptor(ResponseInterceptor(context))
            .addInterceptor(LogInterceptor(logEnable))

        // Lenient mode lets the reader accept JSON that strict parsing would reject.
        val converterFactory = MoshiConverterFactory.create(sMoshi).asLenient()
        retrofitClient = builder.converterFactory(converterFactory).build()
    }

    fun <S> with(serviceClass: Class<S>): S {
        // This throws NullPointerException if init has not run yet, because retrofitClient stays
        // null until then.
        return retrofitClient!!.create(serviceClass)!!
    }


    var token: String
        get() {
            return NetSP.getToken()
        }
        set(value) {
            // The map is updated before the value is persisted, so the header matches what is
            // saved in NetSP.
            defaultHeaders["Monimaster-Token"] = value
            NetSP.setToken(value)
        }

    fun getDeviceCode(): String {
        return NetSP.getDeviceCode()
    }

    // Reduces a display name such as "GMT+08:00" to the hour offset, e.g. "+8"; blank becomes "0".
    private val timeZone: String
        get() {
            var timeZoneName = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
            Log.i("TAG", "getTimeZone: $timeZoneName")
            try {
                // For example, "GMT-05:30" becomes "-05" here and "-5" below, so half-hour offsets
                // lose their minutes. A name without a sign, such as an abbreviation, passes
                // through unchanged.
                timeZoneName = timeZoneName.replace("GMT", "").split(":")[0]
                if (timeZoneName.contains("+")) {
                    timeZoneName = "+" + (timeZoneName.replace("+", "")).toInt()
                }
                if (timeZoneName.contains("-")) {
                    timeZoneName = "-" + (timeZoneName.replace("-", "")).toInt()
                }
            } catch (_: Exception) {
                // keep the value reached so far
            }
            if (timeZoneName.isBlank()) {
                timeZoneName = "0"
            }
            return timeZoneName
        }


}
