// Stand-in for Google Play Billing 7.1.1 (no Play Store here), with only the members the app calls.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
