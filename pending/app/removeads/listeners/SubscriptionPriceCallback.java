package app.removeads.listeners;

import app.types.Unit;

import android.widget.Toast;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.models.BillingPriceCurrency;
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;

import app.functions.Function1;

import app.dispatch.ProductInfo;
import app.dispatch.ProductsResult;
import app.dispatch.OfferInfo;
import app.dispatch.PricingPhase;
import app.onboarding3.BillingManager;
import app.runtime.Intrinsics;

/**
 * Mode 0 fills subscription prices and wires the plan buttons; any other mode shows a purchase
 * error.
 */
public final class SubscriptionPriceCallback implements Function1 {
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
                ProductsResult productsResult = (ProductsResult) obj;
                int i = SubscriptionActivity.initialMode;
                // Products are stored before the response code is checked.
                subscriptionActivity.productDetailsList = productsResult.products;
                if (productsResult.result.responseCode != 0) {
                    subscriptionActivity.showMessageAndClose("Failed to retrieve product details: " + productsResult.result.debugMessage);
                } else {
                    ArrayList priceCurrencies = subscriptionActivity.priceCurrencies;
                    for (ProductInfo productDetails : (Iterable<ProductInfo>) productsResult.products) {
                        Iterable zoneData = productDetails.subscriptionOffers;
                        if (zoneData != null) {
                            for (OfferInfo next : (Iterable<OfferInfo>) zoneData) {
                                ArrayList mMinimalAccessParameters = (ArrayList) next.pricingPhases.list;
                                Intrinsics.checkValueNotNull(mMinimalAccessParameters, "getPricingPhaseList(...)");
                                for (PricingPhase order : (ArrayList<PricingPhase>) mMinimalAccessParameters) {
                                    // Micros become units, so 9990000 becomes 9.99.
                                    double price = order.priceMicros / 1000000.0d;
                                    String currencyCode = order.currencyCode;
                                    Intrinsics.checkValueNotNull(currencyCode, "getPriceCurrencyCode(...)");
                                    String formattedPrice = order.formattedPrice;
                                    Intrinsics.checkValueNotNull(formattedPrice, "getFormattedPrice(...)");
                                    String productId2 = productDetails.productId;
                                    Intrinsics.checkValueNotNull(productId2, "getProductId(...)");
                                    priceCurrencies.add(new BillingPriceCurrency(price, currencyCode, formattedPrice, productId2));
                                }
                            }
                        }
                    }
                    // The plan buttons get listeners only when at least one price was found;
                    // otherwise the screen closes with a message.
                    if (priceCurrencies.size() > 0) {
                        subscriptionActivity.getBinding().yearlyButton.setOnClickListener(subscriptionActivity);
                        subscriptionActivity.getBinding().monthlyButton.setOnClickListener(subscriptionActivity);
                        subscriptionActivity.getBinding().yearlyButtonAlt.setOnClickListener(subscriptionActivity);
                        subscriptionActivity.getBinding().monthlyButtonAlt.setOnClickListener(subscriptionActivity);
                        // Each plan's primary and alternate buttons show the same price, and a
                        // button keeps its text when its product is missing.
                        BillingPriceCurrency findPriceCurrency = subscriptionActivity.findPriceCurrency("manifest_monthly_auto_renew");
                        if (findPriceCurrency != null) {
                            subscriptionActivity.getBinding().monthlyButton.setText(subscriptionActivity.getString(2131952348, findPriceCurrency.getPriceText()));
                            subscriptionActivity.getBinding().monthlyButtonAlt.setText(subscriptionActivity.getString(2131952348, findPriceCurrency.getPriceText()));
                        }
                        BillingPriceCurrency findPriceCurrency2 = subscriptionActivity.findPriceCurrency("manifest_yearly_auto_renew");
                        if (findPriceCurrency2 != null) {
                            subscriptionActivity.getBinding().yearlyButton.setText(subscriptionActivity.getString(2131952349, findPriceCurrency2.getPriceText()));
                            subscriptionActivity.getBinding().yearlyButtonAlt.setText(subscriptionActivity.getString(2131952349, findPriceCurrency2.getPriceText()));
                        }
                    } else {
                        subscriptionActivity.showMessageAndClose("Failed to get price: " + productsResult.result.debugMessage);
                    }
                }
                return unit;
            default:
                String str = (String) obj;
                Intrinsics.checkParameterNotNull(str, "error");
                BillingManager billingManager = subscriptionActivity.billingManager;
                if (billingManager == null) {
                    Intrinsics.throwUninitialized("billingManager");
                    throw null;
                }
                // The pending purchase is cleared after an error.
                billingManager.pendingPurchase = "";
                // An empty error falls back to a generic string resource.
                if (str.length() == 0) {
                    productId = subscriptionActivity.getString(2131951819);
                } else {
                    productId = str;
                }
                Toast.makeText(subscriptionActivity, productId, 0).show();
                return unit;
        }
    }
}
