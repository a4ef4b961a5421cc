// Stand-in for Google Play Billing 7.1.1 (no Play Store here), with only the members the app calls.
// The billing-ktx suspend functions the app calls. They answer at once from BillingStandIn's store.
package com.android.billingclient.api

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class PurchaseHistoryResult(val billingResult: BillingResult, val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?)

private val BillingResult.isOk get() = responseCode == BillingClient.BillingResponseCode.OK

/** The purchases of that type made through the stand-in. */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val result = connectionResult()
    return PurchasesResult(result, if (result.isOk) BillingStandIn.purchases(params.productType) else emptyList())
}

/** One record for each purchase of that type made through the stand-in. */
suspend fun BillingClient.queryPurchaseHistory(params: QueryPurchaseHistoryParams): PurchaseHistoryResult {
    val result = connectionResult()
    return PurchaseHistoryResult(
        result,
        if (result.isOk) BillingStandIn.purchases(params.productType).map { PurchaseHistoryRecord(it) } else null,
    )
}

/** OK and acknowledged for a purchase made through the stand-in, ITEM_NOT_OWNED for an unknown token. */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val result = connectionResult()
    if (!result.isOk) return result
    return if (BillingStandIn.acknowledge(params.purchaseToken)) result
    else BillingResult(BillingClient.BillingResponseCode.ITEM_NOT_OWNED)
}
