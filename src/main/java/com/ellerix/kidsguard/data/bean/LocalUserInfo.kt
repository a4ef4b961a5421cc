/*
 * Mutable holder for local account fields with a Moshi adapter. The strings start as null, isVip
 * and isAutoRenewal start at 0, and unitType starts at 1.
 */
package com.ellerix.kidsguard.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LocalUserInfo {
    var email: String? = null
    var nickName: String? = null
    var profile: String? = null
    var productName: String? = null
    var isVip: Int = 0
    var expiredTime: String? = null
    var isAutoRenewal: Int = 0
    var minPrice: String? = null
    var notificationEmail: String? = null
    var unitType: Int = 1
}
