/*
 * Value holder for a product's id, price, currency, details and optional payload.
 */
package com.ellerix.kidsguard.pay.data

data class CGProductDetail(
    val id: String,
    val price: String,
    val currencyCode: Int = 1,
    val currency: String,
    val details: String,
    val data: Any? = null
)
