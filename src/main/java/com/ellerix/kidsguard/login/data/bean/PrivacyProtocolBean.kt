/*
 * Carries nullable privacy and license URLs plus a nullable protocol_up_time number.
 */
package com.ellerix.kidsguard.login.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivacyProtocolBean(
    val privacy_url: String?,
    val license_url: String?,
   val protocol_up_time:Long?
)
