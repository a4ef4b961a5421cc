package com.ellerix.kidsguard.pay.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null fields are required: the generated adapter fails if one is missing or null. Only
 * description, updatedAt and createdAt may be absent.
 */
@JsonClass(generateAdapter = true)
data class PayItemBean(
    val id: Int,
    val name: String,
    val description: String?,
    @Json(name = "is_open_renew")
    val isOpenRenew: Int,
    @Json(name = "is_recommend")
    val isRecommend: Int,
    @Json(name = "is_renew")
    val isRenew: Int,
    @Json(name = "license_type")
    val licenseType: Int,
    @Json(name = "average_price")
    val unitPrice: Float,
    @Json(name = "original_price")
    val originalPrice: Float,
    val price: Float,
    @Json(name = "renew_price")
    val renewPrice: Float,
    val sort: Int,
    val type: Int,
    @Json(name = "updated_at")
    val updatedAt: Long?,
    @Json(name = "created_at")
    val createdAt: Long?
)
