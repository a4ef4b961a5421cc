// Stand-in for Google Play Billing 7.1.1 (no Play Store here), with only the members the app calls.
package com.android.billingclient.api;

import java.util.List;

public final class PurchaseHistoryRecord {
    private final Purchase purchase;

    PurchaseHistoryRecord(Purchase purchase) { this.purchase = purchase; }
    public List<String> getProducts() { return purchase.getProducts(); }
    public long getPurchaseTime() { return purchase.getPurchaseTime(); }
    public String getPurchaseToken() { return purchase.getPurchaseToken(); }
}
