package com.ellerix.kidsguard.main.bean

import com.squareup.moshi.JsonClass

/**
 * The hot-tips server's own answer (code 1 = ok), not the app server's envelope.
 */
@JsonClass(generateAdapter = true)
data class HotTipsBean(
    val code: Int,
    val message: String?,
    val data: HotTipsItems?
)

@JsonClass(generateAdapter = true)
data class HotTipsItems(
    val items: List<HotTipsItemBean>?
)

/**
 * One hot tip; isSee is this user's read mark, kept in the app's database.
 */
@JsonClass(generateAdapter = true)
data class HotTipsItemBean(
    val id: Int,
    val is_install: Int,
    val title: String,
    val description: String,
    val date: String,
    val fromdate: Int,
    val todate: Int,
    val image: String,
    val icon: String,
    val url: String,
    val popup: Int,
    val update_time: Int,
    val create_time: Int,
    var isSee: Boolean?
)
