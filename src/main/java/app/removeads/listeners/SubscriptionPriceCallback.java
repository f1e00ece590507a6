/*
 * Handles billing query results for the subscription screen, with one of two behaviors chosen by
 * mode. Mode 0 receives a ProductDetailsResult and stores its product list on the activity. It
 * then rebuilds the activity's price list from every pricing phase of every subscription offer.
 * Once a price exists, it wires the four buttons to the activity and labels them with the monthly
 * and yearly prices. Any other mode receives an error string, clears the billing manager's pending
 * purchase and shows the error, or a fallback message, in a short toast.
 */
package app.removeads.listeners;

import kotlin.Unit;

import android.widget.Toast;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.models.BillingPriceCurrency;
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;

import kotlin.jvm.functions.Function1;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResult;

import billing.BillingManager;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPriceCallback implements Function1 {
    /**
     * 0 for a product details result, any other value for an error message.
     */
    public final int mode;
    public final SubscriptionActivity activity;

    public SubscriptionPriceCallback(SubscriptionActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String productId;
        Unit unit = Unit.INSTANCE;
        SubscriptionActivity subscriptionActivity = activity;
        switch (this.mode) {
            case 0:
                ProductDetailsResult productsResult = (ProductDetailsResult) obj;
                int i = SubscriptionActivity.KEY_INITIAL_MODE;
                // Details are stored before the response code is checked, so even a failed result
                // replaces them.
                subscriptionActivity.setDetails(productsResult.getProductDetailsList());
                // Response code 0 is BillingResponseCode.OK in the Play Billing library; any other
                // code closes the screen with the store's debug message.
                if (productsResult.getBillingResult().getResponseCode() != 0) {
                    subscriptionActivity.showMessageAndClose("Failed to retrieve product details: " + productsResult.getBillingResult().getDebugMessage());
                } else {
                    ArrayList priceCurrencies = subscriptionActivity.getPriceCurrencies();
                    // The store's answer replaces prices held from an earlier opening of the paywall.
                    priceCurrencies.clear();
                    for (ProductDetails productDetails : (Iterable<ProductDetails>) productsResult.getProductDetailsList()) {
                        // getSubscriptionOfferDetails returns null for products that are not
                        // subscriptions, so those are skipped.
                        Iterable zoneData = productDetails.getSubscriptionOfferDetails();
                        if (zoneData != null) {
                            for (ProductDetails.SubscriptionOfferDetails next : (Iterable<ProductDetails.SubscriptionOfferDetails>) zoneData) {
                                java.util.List mMinimalAccessParameters = next.getPricingPhases().getPricingPhaseList();
                                Intrinsics.checkNotNullExpressionValue(mMinimalAccessParameters, "getPricingPhaseList(...)");
                                for (ProductDetails.PricingPhase order : (java.util.List<ProductDetails.PricingPhase>) mMinimalAccessParameters) {
                                    // Converts micro-units to a decimal amount, e.g. 9990000
                                    // micros gives 9.99.
                                    double price = order.getPriceAmountMicros() / 1000000.0d;
                                    String currencyCode = order.getPriceCurrencyCode();
                                    Intrinsics.checkNotNullExpressionValue(currencyCode, "getPriceCurrencyCode(...)");
                                    String formattedPrice = order.getFormattedPrice();
                                    Intrinsics.checkNotNullExpressionValue(formattedPrice, "getFormattedPrice(...)");
                                    String productId2 = productDetails.getProductId();
                                    Intrinsics.checkNotNullExpressionValue(productId2, "getProductId(...)");
                                    // A product with several offers or phases adds several entries
                                    // under the same product id.
                                    priceCurrencies.add(new BillingPriceCurrency(price, currencyCode, formattedPrice, productId2));
                                }
                            }
                        }
                    }
                    if (priceCurrencies.size() > 0) {
                        // The activity handles all four buttons and becomes their listener only
                        // after at least one price has loaded.
                        subscriptionActivity.getBinding().thirdButton.setOnClickListener(subscriptionActivity);
                        subscriptionActivity.getBinding().button.setOnClickListener(subscriptionActivity);
                        subscriptionActivity.getBinding().fourthButton.setOnClickListener(subscriptionActivity);
                        subscriptionActivity.getBinding().secondButton.setOnClickListener(subscriptionActivity);
                        // The first two buttons share the monthly label and the last two share the
                        // yearly label; a missing product leaves that pair's text unchanged.
                        BillingPriceCurrency findPriceCurrency = subscriptionActivity.findPriceCurrency("manifest_monthly_auto_renew");
                        if (findPriceCurrency != null) {
                            subscriptionActivity.getBinding().button.setText(subscriptionActivity.getString(2131952348, findPriceCurrency.getPriceText()));
                            subscriptionActivity.getBinding().secondButton.setText(subscriptionActivity.getString(2131952348, findPriceCurrency.getPriceText()));
                        }
                        BillingPriceCurrency findPriceCurrency2 = subscriptionActivity.findPriceCurrency("manifest_yearly_auto_renew");
                        if (findPriceCurrency2 != null) {
                            subscriptionActivity.getBinding().thirdButton.setText(subscriptionActivity.getString(2131952349, findPriceCurrency2.getPriceText()));
                            subscriptionActivity.getBinding().fourthButton.setText(subscriptionActivity.getString(2131952349, findPriceCurrency2.getPriceText()));
                        }
                    } else {
                        // An OK response that yields no pricing phases still counts as a failure
                        // and closes the screen.
                        subscriptionActivity.showMessageAndClose("Failed to get price: " + productsResult.getBillingResult().getDebugMessage());
                    }
                }
                return unit;
            default:
                String str = (String) obj;
                // The error text must not be null; an empty one falls back to a string resource.
                Intrinsics.checkNotNullParameter(str, "error");
                BillingManager billingManager = subscriptionActivity.getBillingManager();
                if (billingManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                    throw null;
                }
                // pendingPurchase is reset to empty before the toast, so nothing stays marked as
                // pending after an error.
                billingManager.setPendingPurchase("");
                if (str.length() == 0) {
                    productId = subscriptionActivity.getString(2131951819);
                } else {
                    productId = str;
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(subscriptionActivity, productId, 0).show();
                return unit;
        }
    }
}
