package com.ellerix.kidsguard.net.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request line and the answer's status when enabled.
 */
class LogInterceptor(private val logEnable: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (logEnable) {
            Log.i("Api", "${request.method} ${request.url} -> ${response.code}")
        }
        return response
    }
}
