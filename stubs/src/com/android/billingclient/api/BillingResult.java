// Stand-in for Google Play Billing 7.1.1 (no Play Store here), with only the members the app calls.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) { this.responseCode = responseCode; }
    public int getResponseCode() { return responseCode; }

    public String getDebugMessage() {
        return responseCode == BillingClient.BillingResponseCode.OK ? "" : "billing stand-in: code " + responseCode;
    }

    @Override
    public String toString() { return "BillingResult{responseCode=" + responseCode + "}"; }
}
