// Stand-in for Google Play Billing's com.android.billingclient.api.PurchasesUpdatedListener (not served):
// the app's purchase listener: the end of a purchase flow, with the purchases it made (null when none).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
