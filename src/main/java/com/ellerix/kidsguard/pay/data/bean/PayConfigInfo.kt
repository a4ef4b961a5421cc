package com.ellerix.kidsguard.pay.data.bean

import com.squareup.moshi.JsonClass

/**
 * One setting of the pay dialogs' texts (key, value, title).
 */
@JsonClass(generateAdapter = true)
data class PayConfigInfo(
    val key: String?,
    val value: String?,
    val title: String?
)
