/*
 * Pairs a nullable token string with a nullable UserInfo for Moshi.
 */
package com.ellerix.kidsguard.login.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginBean(
    val token: String?,
                     val user_info: UserInfo?
)
