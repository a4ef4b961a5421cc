package com.ellerix.kidsguard.data.bean

import com.squareup.moshi.JsonClass

/**
 * A child device bound to the account.
 */
@JsonClass(generateAdapter = true)
data class Device(
    val app_type: Int,
    val app_version: String,
    val device_code: String,
    val device_id: Int,
    val device_name: String,
    val monitor_age: Int,
    val monitor_birthday: String,
    val monitor_name: String,
    val monitor_sex: Int,
    val status: Int
) {
    companion object {
        /**
         * Bound, but the child device has not sent its data yet.
         */
        const val STATUS_SYNCING = 0
    }
}
