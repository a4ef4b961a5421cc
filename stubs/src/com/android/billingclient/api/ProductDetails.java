// Stand-in for Google Play Billing 7.1.1 (no Play Store here), with only the members the app calls.
// A "subs" product has one offer with one pricing phase; an "inapp" product has no subscription offers.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    final String productType;
    private final String description;
    private final List<SubscriptionOfferDetails> offers;

    ProductDetails(String productId, String productType, String formattedPrice, String currencyCode, String description) {
        this.productId = productId;
        this.productType = productType;
        this.description = description;
        this.offers = BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails("stand-in-offer-" + productId,
                        new PricingPhase(formattedPrice, currencyCode)))
                : null;
    }

    public String getProductId() { return productId; }
    public String getDescription() { return description; }

    /** Null for an "inapp" product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return offers; }

    @Override
    public String toString() { return "ProductDetails{productId=" + productId + ", productType=" + productType + "}"; }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhase phase) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(Collections.singletonList(phase));
        }

        public String getOfferToken() { return offerToken; }
        public PricingPhases getPricingPhases() { return pricingPhases; }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) { this.list = list; }
        public List<PricingPhase> getPricingPhaseList() { return list; }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final String priceCurrencyCode;

        PricingPhase(String formattedPrice, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() { return formattedPrice; }
        public String getPriceCurrencyCode() { return priceCurrencyCode; }
    }
}
