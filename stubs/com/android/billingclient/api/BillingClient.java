// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient (not served). It
// connects at once and answers unpaid: product details come from the catalogue
// assets/billing_catalogue.json, there are no purchases, and every purchase flow ends
// USER_CANCELED. Only a test's call to recordPurchaseForTest makes a purchase: the next flow for
// its product then ends with it, through the app's PurchasesUpdatedListener, and
// queryPurchasesAsync lists it. Listeners are called on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BillingClient {
    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /**
     * Only six of the library's response codes are declared, with the library's values.
     */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ERROR = 6;
        int ITEM_NOT_OWNED = 8;
    }

    static final String CATALOGUE = "billing_catalogue.json";

    /** Purchases recorded by tests, per application. */
    private static final Map<Context, List<Purchase>> PURCHASES = new WeakHashMap<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** For tests only: records a purchase that the store made, as its signed JSON and signature. */
    public static void recordPurchaseForTest(Context context, String originalJson, String signature) throws JSONException {
        Purchase purchase = new Purchase(originalJson, signature);
        synchronized (PURCHASES) {
            purchases(context.getApplicationContext()).add(purchase);
        }
    }

    private static List<Purchase> purchases(Context app) {
        List<Purchase> list = PURCHASES.get(app);
        if (list == null) {
            list = new ArrayList<>();
            PURCHASES.put(app, list);
        }
        return list;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Always connects at once and answers OK, and onBillingServiceDisconnected is never
        // called; the library binds to the Play Store service, whose setup can fail or drop.
        ready = true;
        post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        BillingResult result = lookUpProductDetails(params, details);
        post(() -> responseListener.onProductDetailsResponse(result, details));
    }

    /** Details of each asked product that the catalogue lists with the asked type. */
    BillingResult lookUpProductDetails(QueryProductDetailsParams params, List<ProductDetails> out) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
        }
        try {
            for (QueryProductDetailsParams.Product product : params.products) {
                JSONObject entry = catalogueEntry(product.productId);
                if (entry != null && entry.getString("type").equals(product.productType)) {
                    out.add(new ProductDetails(entry));
                }
            }
            return result(BillingResponseCode.OK, "");
        } catch (IOException | JSONException e) {
            return result(BillingResponseCode.ERROR, "Catalogue unreadable: " + e.getMessage());
        }
    }

    private JSONObject catalogueEntry(String productId) throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(CATALOGUE)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        JSONArray products = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {
            if (products.getJSONObject(i).getString("productId").equals(productId)) {
                return products.getJSONObject(i);
            }
        }
        return null;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
        }
        // The activity is ignored and no purchase screen opens, unlike the library, which opens
        // Play's purchase screen.
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Purchase made = null;
        synchronized (PURCHASES) {
            for (Purchase purchase : purchases(context)) {
                if (purchase.getProducts().contains(productId)) {
                    made = purchase;
                }
            }
        }
        List<Purchase> purchases = made == null ? null : new ArrayList<>(Collections.singletonList(made));
        BillingResult result = made == null
                ? result(BillingResponseCode.USER_CANCELED, "User canceled the purchase")
                : result(BillingResponseCode.OK, "");
        if (listener != null) {
            post(() -> listener.onPurchasesUpdated(result, purchases));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        BillingResult result = result(BillingResponseCode.OK, "");
        if (!ready) {
            result = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
        } else {
            try {
                synchronized (PURCHASES) {
                    for (Purchase purchase : purchases(context)) {
                        JSONObject entry = catalogueEntry(purchase.getProducts().isEmpty() ? "" : purchase.getProducts().get(0));
                        if (entry != null && entry.getString("type").equals(params.productType)) {
                            found.add(purchase);
                        }
                    }
                }
            } catch (IOException | JSONException e) {
                result = result(BillingResponseCode.ERROR, "Catalogue unreadable: " + e.getMessage());
            }
        }
        BillingResult answer = result;
        post(() -> responseListener.onQueryPurchasesResponse(answer, found));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult result = acknowledge(params.getPurchaseToken());
        post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    /** Marks the recorded purchase with this token acknowledged. */
    BillingResult acknowledge(String purchaseToken) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
        }
        synchronized (PURCHASES) {
            List<Purchase> purchases = purchases(context);
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    try {
                        purchases.set(i, purchase.acknowledge());
                    } catch (JSONException e) {
                        return result(BillingResponseCode.ERROR, e.getMessage());
                    }
                    return result(BillingResponseCode.OK, "");
                }
            }
        }
        return result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token");
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            // Ignored here; in the library, build throws unless this was called.
            return this;
        }

        public BillingClient build() {
            // A null listener is accepted here; the library's build throws without one.
            return new BillingClient(context.getApplicationContext(), listener);
        }
    }
}
