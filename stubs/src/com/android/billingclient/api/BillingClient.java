// Stand-in for Google Play Billing 7.1.1 (no Play Store here), with only the members the app calls.
// Connects at once; listener callbacks are posted to the main thread. Answers come from BillingStandIn's store.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static Builder newBuilder(Context context) { return new Builder(context); }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) { this.context = context; }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() { return this; }
        public BillingClient build() { return new BillingClient(context, listener); }
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isReady() { return ready; }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void endConnection() { ready = false; }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        BillingResult result = connectionResult();
        List<ProductDetails> found = new ArrayList<>();
        if (result.getResponseCode() == BillingResponseCode.OK) {
            for (QueryProductDetailsParams.Product p : params.productList) {
                ProductDetails details = BillingStandIn.product(p.productId, p.productType);
                if (details != null) found.add(details);
            }
        }
        main.post(() -> l.onProductDetailsResponse(result, found));
    }

    /** Returns OK at once; the listener then gets USER_CANCELED, or OK with the purchase a test arranged. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = connectionResult();
        if (result.getResponseCode() != BillingResponseCode.OK) return result;
        ProductDetails launched = params.productDetailsParamsList.get(0).productDetails;
        Purchase purchase = BillingStandIn.takeNextPurchase(context.getPackageName(), launched.productType);
        main.post(() -> {
            if (purchase == null) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
            } else {
                List<Purchase> list = new ArrayList<>();
                list.add(purchase);
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), list);
            }
        });
        return result;
    }

    /** For the -ktx functions: OK while connected, SERVICE_DISCONNECTED otherwise. */
    BillingResult connectionResult() {
        return new BillingResult(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }
}
