package com.ellerix.kidsguard.net.config

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import java.io.IOException

/**
 * Turns a failed connection into the server's envelope (code -1 and a message), so that callers
 * reach their error branch instead of an exception.
 */
class ResponseInterceptor(private val context: Application) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val msg = if (manager.activeNetworkInfo == null) "No network connection" else (e.message ?: "Network error")
            val body = JSONObject().put("code", -1).put("msg", msg).put("data", JSONObject.NULL).toString()
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(body.toResponseBody("application/json".toMediaType()))
                .build()
        }
    }
}
