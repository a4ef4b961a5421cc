package com.ellerix.kidsguard.main.bean

import com.squareup.moshi.JsonClass

/**
 * The account's plan; expired_time is in epoch seconds.
 */
@JsonClass(generateAdapter = true)
data class Subscription(
    val expired_time: String,
    val is_auto_renewal: Int,
    val is_vip: Int,
    val min_average_price: String,
    val product_id: Int,
    val product_name: String,
    val remaining_days: Int
)
