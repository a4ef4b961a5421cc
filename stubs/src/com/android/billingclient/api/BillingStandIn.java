// Stand-in for Google Play Billing 7.1.1 (no Play Store here), with only the members the app calls.
// BillingStandIn is the stand-in's store (products, purchases) and its test-only hooks: only tests call the
// public methods; the app never does. Without setNextPurchase, every billing flow ends USER_CANCELED.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingStandIn {
    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static String[] nextPurchase;

    private BillingStandIn() {
    }

    /** Test hook: registers a product (type "subs" or "inapp") that product queries of that id and type answer. */
    public static synchronized void addProduct(String productId, String productType, String formattedPrice,
                                               String currencyCode, String description) {
        products.put(productId, new ProductDetails(productId, productType, formattedPrice, currencyCode, description));
    }

    /** Test hook: the next launchBillingFlow answers OK with this purchase (PURCHASED, not acknowledged). */
    public static synchronized void setNextPurchase(String productId, String orderId, String purchaseToken) {
        nextPurchase = new String[] {productId, orderId, purchaseToken};
    }

    /** Test hook: whether the purchase with this token has been acknowledged (false if there is none). */
    public static synchronized boolean isAcknowledged(String purchaseToken) {
        for (Purchase p : purchases) {
            if (p.getPurchaseToken().equals(purchaseToken)) return p.isAcknowledged();
        }
        return false;
    }

    /** Test hook: no products, no purchases, no arranged purchase. */
    public static synchronized void reset() {
        products.clear();
        purchases.clear();
        nextPurchase = null;
    }

    static synchronized ProductDetails product(String productId, String productType) {
        ProductDetails details = products.get(productId);
        return details != null && details.productType.equals(productType) ? details : null;
    }

    /** The arranged purchase, recorded as made; null (the user cancels) when none was arranged. */
    static synchronized Purchase takeNextPurchase(String packageName, String launchedType) {
        if (nextPurchase == null) return null;
        ProductDetails details = products.get(nextPurchase[0]);
        Purchase purchase = new Purchase(nextPurchase[0], details != null ? details.productType : launchedType,
                nextPurchase[1], packageName, nextPurchase[2], System.currentTimeMillis(), false);
        nextPurchase = null;
        purchases.add(purchase);
        return purchase;
    }

    static synchronized List<Purchase> purchases(String productType) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : purchases) {
            if (p.productType.equals(productType)) list.add(p);
        }
        return list;
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        for (int i = 0; i < purchases.size(); i++) {
            if (purchases.get(i).getPurchaseToken().equals(purchaseToken)) {
                purchases.set(i, purchases.get(i).acknowledge());
                return true;
            }
        }
        return false;
    }
}
