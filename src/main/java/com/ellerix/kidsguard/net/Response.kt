package com.ellerix.kidsguard.net

import com.ellerix.kidsguard.net.client.IgnoreStringForObject
import com.squareup.moshi.JsonClass

/**
 * The server's envelope {code, msg, data}; 200 is success. A string where an object is expected in
 * data is read as null.
 */
@JsonClass(generateAdapter = true)
data class Response<T>(
    val code: Int,
    @IgnoreStringForObject
    val data: T?,
    val msg: String
)
