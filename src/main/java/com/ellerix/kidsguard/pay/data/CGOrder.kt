/*
 * Immutable record of a Play Billing purchase together with a price string given by the caller,
 * since the Purchase does not supply it. createOrderByPurchase copies the purchase's fields into
 * it and returns null when there is no purchase.
 */
package com.ellerix.kidsguard.pay.data

import com.android.billingclient.api.Purchase

data class CGOrder(
    val orderId: String,
    val acknowledged: Boolean,
    val autoRenewing: Boolean,
    val packageName: String,
    val productId: String,
    val price: String,
    val purchaseState: Int,
    val purchaseTime: Long,
    val purchaseToken: String
) {
    companion object {
        fun createOrderByPurchase(purchase: Purchase?,price: String): CGOrder? {
            if (purchase == null) {
                return null
            }
            val acknowledged = purchase.isAcknowledged
            val autoRenewing = purchase.isAutoRenewing
            val orderId = purchase.orderId
            val packageName = purchase.packageName
            // Only the first product of the purchase is kept, so any further products are dropped.
            val productId = purchase.products[0]
            val purchaseState = purchase.purchaseState
            val purchaseTime = purchase.purchaseTime
            val purchaseToken = purchase.purchaseToken
            return CGOrder(orderId, acknowledged, autoRenewing, packageName, productId, price, purchaseState, purchaseTime, purchaseToken)
        }
    }

}
