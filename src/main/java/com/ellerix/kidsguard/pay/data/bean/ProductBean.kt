package com.ellerix.kidsguard.pay.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductBean(
    val product_data: MutableList<PayItemBean>
)
