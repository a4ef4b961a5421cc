package com.ellerix.kidsguard.net

import com.ellerix.kidsguard.net.client.SingleToArray
import com.squareup.moshi.JsonClass

/**
 * Envelope whose data is a list; a single object in data is read as a list of one.
 */
@JsonClass(generateAdapter = true)
data class ListResponse<T>(
    val code: Int,
    @SingleToArray
    val data: T,
    val msg: String
)
