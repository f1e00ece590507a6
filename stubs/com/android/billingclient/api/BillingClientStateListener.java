// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClientStateListener (not
// served): told when BillingClient.startConnection has connected.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
