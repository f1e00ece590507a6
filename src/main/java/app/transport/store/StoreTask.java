/*
 * Handles the result of a purchase query for one product type. It records the response code and
 * product type in shared billing state, and on a few transient codes it retries the query up to
 * three times. Otherwise it decides whether the user holds a granting purchase. Granting purchases
 * are saved to shared preferences and reported to the callback as true, while unacknowledged ones
 * are handed to the manager to acknowledge. Anything else clears the stored state and reports
 * false.
 */
package app.transport.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's part of a merged class: the purchase-state handling that billing.BillingManager runs
 * (owner is the manager, input the product type, extra the result callback). The library modes
 * stay aside in pending/app/transport/store/StoreTask.java.
 */
public final class StoreTask {
    public final int mode;

    /**
     * Cast to billing.BillingManager, which supplies the context, the retry counter, retry and
     * acknowledge.
     */
    public final Object owner;

    /**
     * The product type string; only subs and inapp lead to stored purchase data.
     */
    public final Object input;

    /**
     * Callback taking a success flag and an error message; it may be null, and every call to it is
     * guarded.
     */
    public final Object extra;

    public StoreTask(Object owner, Object input, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.input = input;
        this.extra = extra;
    }

    /**
     * The callback runs at most once per call, and not at all when a retry starts, when purchases
     * go off for acknowledgement, or when a granting purchase has a type other than subs or inapp.
     */
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        billing.BillingManager manager = (billing.BillingManager) owner;
        Context context = manager.context;
        int stateFlag = billing.BillingState.FLAG;
        String productType = (String) input;
        billing.BillingState.productType = productType;
        String code = String.valueOf(billingResult.getResponseCode());
        Intrinsics.checkNotNullParameter(code, "<set-?>");
        billing.BillingState.responseCode = code;
        int responseCode = billingResult.getResponseCode();
        Function2 callback = (Function2) extra;
        // These four codes count as transient and go to the retry branch at the end, while any
        // other non-zero code is a final failure.
        if (responseCode != -3 && responseCode != 2 && responseCode != 12 && responseCode != -1) {
            if (responseCode != 0) {
                billing.BillingManager.clearPurchaseState(context, productType);
                if (callback != null) {
                    callback.invoke(Boolean.FALSE, null);
                }
            } else {
                // A successful response resets the retry budget, so later transient failures get
                // three fresh attempts.
                manager.retryCount = 0;
                if (purchases.isEmpty()) {
                    billing.BillingManager.clearPurchaseState(context, productType);
                    if (callback != null) {
                        callback.invoke(Boolean.FALSE, null);
                    }
                } else {
                    // The raw list is stored as JSON before filtering, so it still includes
                    // unacknowledged and pending entries.
                    if (productType.equals("subs")) {
                        String json = new com.google.gson.Gson().toJson(purchases);
                        Intrinsics.checkNotNullParameter(json, "<set-?>");
                        billing.BillingState.subscriptionJson = json;
                    } else if (productType.equals("inapp")) {
                        String json = new com.google.gson.Gson().toJson(purchases);
                        Intrinsics.checkNotNullParameter(json, "<set-?>");
                        billing.BillingState.inAppJson = json;
                    }
                    // 1 when at least one purchase is not yet acknowledged
                    int hasUnacknowledged;
                    // The do-while stops at the first purchase whose isAcknowledged is false and
                    // sets 1, while running out of items breaks to none and sets 0; for example,
                    // an acknowledged purchase followed by an unacknowledged one gives 1.
                    found: {
                        none: {
                            if (!purchases.isEmpty()) {
                                Iterator iterator = purchases.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break none;
                                    }
                                } while (((Purchase) iterator.next()).isAcknowledged());
                                hasUnacknowledged = 1;
                                break found;
                            }
                        }
                        hasUnacknowledged = 0;
                    }
                    ArrayList acknowledged = new ArrayList();
                    Iterator iterator = purchases.iterator();
                    while (iterator.hasNext()) {
                        Object next;
                        Object element = next = iterator.next();
                        Purchase purchase = (Purchase) next;
                        // Only acknowledged purchases in state 1 (PURCHASED) grant
                        // access.
                        if (purchase.isAcknowledged() && purchase.getPurchaseState() == 1) {
                            acknowledged.add(element);
                        }
                    }
                    ArrayList purchaseData = new ArrayList(CollectionsKt.collectionSizeOrDefault(acknowledged, 10));
                    for (Purchase purchase : (ArrayList<Purchase>) acknowledged) {
                        purchaseData.add(purchase.getOriginalJson());
                    }
                    // Granting purchases take precedence: with one acknowledged purchased item and
                    // one unacknowledged item, this branch runs and no acknowledgement is
                    // requested.
                    if (!purchaseData.isEmpty()) {
                        if (productType.equals("subs")) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("manifest_shared_preference", 0);
                            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("is_subscription_pro_user", true);
                            editor.apply();
                            String json = new com.google.gson.Gson().toJson(purchaseData);
                            String stored = context.getSharedPreferences("manifest_shared_preference", 0).getString("subscription_data", "");
                            // The subscription data is rewritten only when it differs from the
                            // stored string, while the pro flag above is set every time.
                            if (stored == null || stored.length() == 0 || !stored.equals(json)) {
                                Intrinsics.checkNotNull(json);
                                SharedPreferences.Editor dataEditor = context.getSharedPreferences("manifest_shared_preference", 0).edit();
                                dataEditor.putString("subscription_data", json);
                                dataEditor.apply();
                            }
                            if (callback != null) {
                                callback.invoke(Boolean.TRUE, null);
                            }
                        } else if (productType.equals("inapp")) {
                            // The same string resource serves as both the preferences file name
                            // and the key.
                            SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(2131952017), 0).edit();
                            editor.putBoolean(context.getString(2131952017), true);
                            editor.apply();
                            if (callback != null) {
                                callback.invoke(Boolean.TRUE, null);
                            }
                        }
                    } else if (hasUnacknowledged != 0) {
                        ArrayList unacknowledged = new ArrayList();
                        Iterator pending = purchases.iterator();
                        while (pending.hasNext()) {
                            Object next;
                            Object element = next = pending.next();
                            if (!((Purchase) next).isAcknowledged()) {
                                unacknowledged.add(element);
                            }
                        }
                        int currentFlag = billing.BillingState.FLAG;
                        String json = new com.google.gson.Gson().toJson(unacknowledged);
                        Intrinsics.checkNotNullParameter(json, "<set-?>");
                        // The unacknowledged subset is kept as JSON before each purchase is passed
                        // to the manager to acknowledge.
                        billing.BillingState.pendingJson = json;
                        for (Purchase purchase : (ArrayList<Purchase>) unacknowledged) {
                            Intrinsics.checkNotNull(purchase);
                            manager.acknowledge(purchase);
                        }
                    } else {
                        // Every purchase is acknowledged but none is in state 1, so the state is
                        // cleared just as for an empty list.
                        billing.BillingManager.clearPurchaseState(context, productType);
                        if (callback != null) {
                            callback.invoke(Boolean.FALSE, null);
                        }
                    }
                }
            }
        } else {
            // The counter lives on the manager and so spans calls: at 2, a transient code raises
            // it to 3 and retries, and at 3 the callback gets false with the debug message.
            int retries = manager.retryCount;
            if (retries < 3) {
                manager.retryCount = retries + 1;
                manager.retry();
            } else if (callback != null) {
                callback.invoke(Boolean.FALSE, "Error : " + billingResult.getDebugMessage());
            }
        }
    }
}
