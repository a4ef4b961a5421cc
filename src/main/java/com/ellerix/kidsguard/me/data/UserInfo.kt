/*
 * Holds a user's profile as parsed from JSON by Moshi, including the user's devices and
 * subscription.
 */
package com.ellerix.kidsguard.me.data

import com.ellerix.kidsguard.data.bean.Device
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter matches JSON keys to these snake_case names; only
 * is_registered_behavior may be null, so any other missing or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    val avatar: String,
    val balance: String,
    val birthday: Int,
    val coin: Int,
    val is_registered_behavior: Int?,
    val create_time: String,
    val devices: List<Device>,
    val last_login_time: String,
    val mobile: String,
    val score: Int,
    val sex: Int,
    val signature: String,
    val subscription: Subscription,
    val user_email: String,
    val user_id: Int,
    val user_login: String,
    val user_nickname: String,
    val user_status: Int,
    val user_url: String,
    val distance_unit_type: Int
)
