// Stand-in for Google Play Billing 7.1.1 (no Play Store here), with only the members the app calls.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String productId;
    final String productType;
    private final String orderId;
    private final String packageName;
    private final String purchaseToken;
    private final long purchaseTime;
    private final boolean acknowledged;

    Purchase(String productId, String productType, String orderId, String packageName, String purchaseToken,
             long purchaseTime, boolean acknowledged) {
        this.productId = productId;
        this.productType = productType;
        this.orderId = orderId;
        this.packageName = packageName;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.acknowledged = acknowledged;
    }

    Purchase acknowledge() {
        return new Purchase(productId, productType, orderId, packageName, purchaseToken, purchaseTime, true);
    }

    public List<String> getProducts() { return Collections.singletonList(productId); }
    public String getOrderId() { return orderId; }
    public String getPackageName() { return packageName; }
    public String getPurchaseToken() { return purchaseToken; }
    public long getPurchaseTime() { return purchaseTime; }
    public int getPurchaseState() { return PurchaseState.PURCHASED; }
    public boolean isAcknowledged() { return acknowledged; }

    /** Subscriptions renew, one-time products don't. */
    public boolean isAutoRenewing() { return BillingClient.ProductType.SUBS.equals(productType); }

    @Override
    public String toString() {
        return "Purchase{product=" + productId + ", orderId=" + orderId + ", acknowledged=" + acknowledged + "}";
    }
}
