package com.ellerix.kidsguard.main.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginBean(
    val token: String?,
    val user_info: UserInfo?
)
