package com.ellerix.kidsguard.net.util

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/**
 * The network layer's own preferences: the session token and this device's code.
 */
object NetSP {
    private const val KEY_TOKEN = "token"
    private const val KEY_DEVICE_CODE = "device_code"
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("net_sp", Context.MODE_PRIVATE)
    }

    fun getToken(): String = sp.getString(KEY_TOKEN, "") ?: ""

    fun setToken(token: String) {
        sp.edit().putString(KEY_TOKEN, token).apply()
    }

    /**
     * Made once and kept, so the server sees the same device on every start.
     */
    fun getDeviceCode(): String {
        return sp.getString(KEY_DEVICE_CODE, null) ?: UUID.randomUUID().toString().also {
            sp.edit().putString(KEY_DEVICE_CODE, it).apply()
        }
    }
}
