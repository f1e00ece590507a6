/*
 * Handles billing query results for the lifetime-offer screen, with one of three behaviors picked
 * by the mode given to the constructor. Mode 0 takes a subscription product result and turns each
 * pricing phase into a BillingPriceCurrency in the activity's priceCurrencies list. It then shows
 * the yearly price and, if the billing manager holds purchase info, launches a ResultApplier
 * coroutine. Mode 1 takes a one-time product result and fills the same list, then labels and
 * reveals the purchase button, stops the shimmer and starts or restores the offer start time. Any
 * other mode takes an error string, clears the pending purchase and shows the message in a toast.
 */
package app.removeads.listeners;

import app.databinding.ShimmerBinding;

import app.billing.ManifestViewModel;
import app.billing.ResultApplier;
import app.types.Unit;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.P_2;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.models.BillingPriceCurrency;
import valrovel.com.mindset_achieveyourgoals.remove_ads.LifeTimeFreeOfferActivity;

import app.functions.Function1;

import app.coroutines.CoroutineBuilders;

import app.dispatch.OneTimeOffer;
import app.dispatch.OfferInfo;
import app.dispatch.PricingPhase;
import app.dispatch.ProductInfo;
import app.dispatch.ProductsResult;
import app.dispatch.PurchaseInfo;
import app.onboarding3.BillingManager;
import app.runnables.ShowOfferRunnable;
import app.shimmer.ShimmerAnimator;
import app.runtime.Intrinsics;

/**
 * Implements Function1 so an instance can be handed to billing code as a one-argument callback;
 * what that argument must be depends on mode.
 */
public final class LifeTimeOfferBillingCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0 for subscription prices, 1 for one-time prices, any other
     * value for an error message.
     */
    public final int mode;
    public final LifeTimeFreeOfferActivity activity;

    public LifeTimeOfferBillingCallback(LifeTimeFreeOfferActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String productId;
        Unit unit = Unit.INSTANCE;
        LifeTimeFreeOfferActivity lifeTimeFreeOfferActivity = activity;
        switch (mode) {
            case 0:
                // A mode 0 callback must receive a ProductsResult; any other argument fails this
                // cast with ClassCastException.
                ProductsResult productsResult = (ProductsResult) obj;
                int i = LifeTimeFreeOfferActivity.INITIAL_INDEX;
                // A non-zero response code means the query failed, so the screen reports the
                // store's debug message and closes without touching the price list.
                if (productsResult.result.responseCode != 0) {
                    lifeTimeFreeOfferActivity.showMessageAndClose("Failed to retrieve product details: " + productsResult.result.debugMessage);
                } else {
                    // Flattens products, offers and pricing phases into priceCurrencies, so one
                    // product with two offers of two phases each adds four entries under the same
                    // product id.
                    for (ProductInfo productInfo : (ArrayList<ProductInfo>) productsResult.products) {
                        Iterable list = productInfo.subscriptionOffers;
                        // Products with no subscription offers contribute nothing here.
                        if (list != null) {
                            for (OfferInfo offerInfo : (Iterable<OfferInfo>) list) {
                                ArrayList pricingPhaseList = (ArrayList) offerInfo.pricingPhases.list;
                                Intrinsics.checkValueNotNull(pricingPhaseList, "getPricingPhaseList(...)");
                                // Entries are appended, not replaced, so a second successful query
                                // adds to whatever an earlier call left in the list.
                                for (PricingPhase pricingPhase : (ArrayList<PricingPhase>) pricingPhaseList) {
                                    ArrayList arrayList = lifeTimeFreeOfferActivity.priceCurrencies;
                                    // Converts micro-units to a decimal amount, e.g. 4990000
                                    // micros becomes 4.99.
                                    double d10 = pricingPhase.priceMicros / 1000000.0d;
                                    String str = pricingPhase.currencyCode;
                                    Intrinsics.checkValueNotNull(str, "getPriceCurrencyCode(...)");
                                    String str2 = pricingPhase.formattedPrice;
                                    Intrinsics.checkValueNotNull(str2, "getFormattedPrice(...)");
                                    String productId2 = productInfo.productId;
                                    Intrinsics.checkValueNotNull(productId2, "getProductId(...)");
                                    arrayList.add(new BillingPriceCurrency(d10, str, str2, productId2));
                                }
                            }
                        }
                    }
                    // The size check covers the whole shared list, including entries from earlier
                    // calls, not just this result.
                    if (lifeTimeFreeOfferActivity.priceCurrencies.size() > 0) {
                        ShimmerBinding veryTwistedOne = lifeTimeFreeOfferActivity.getBinding();
                        // Only the yearly auto-renewing product fills the subtitle; if it is not
                        // found, the subtitle text and the group's visibility are left unchanged.
                        BillingPriceCurrency currency = lifeTimeFreeOfferActivity.findPriceCurrency("manifest_yearly_auto_renew");
                        if (currency != null) {
                            veryTwistedOne.subtitleView.setText(currency.getPriceText());
                            veryTwistedOne.group.setVisibility(View.VISIBLE);
                        }
                        BillingManager billingManager = lifeTimeFreeOfferActivity.billingManager;
                        // An unset billingManager ends the method here, so the code below never
                        // runs with a null manager.
                        if (billingManager == null) {
                            Intrinsics.throwUninitialized("billingManager");
                            throw null;
                        }
                        PurchaseInfo purchaseInfo = billingManager.purchaseInfo;
                        // A ResultApplier coroutine is launched only when the billing manager
                        // already holds purchase info; otherwise showing the price is the only
                        // effect.
                        if (purchaseInfo != null) {
                            ManifestViewModel manifestViewModel = lifeTimeFreeOfferActivity.manifestViewModel;
                            if (manifestViewModel == null) {
                                Intrinsics.throwUninitialized("manifestViewModel");
                                throw null;
                            }
                            CoroutineBuilders.launch(P_2.g(manifestViewModel), null, null, new ResultApplier(manifestViewModel, purchaseInfo, null), 3);
                        }
                    } else {
                        // A successful response that yields no pricing phases at all is still
                        // treated as a failure and closes the screen.
                        lifeTimeFreeOfferActivity.showMessageAndClose("Failed to get price: " + productsResult.result.debugMessage);
                    }
                }
                return unit;
            case 1:
                ProductsResult productsResult2 = (ProductsResult) obj;
                int i2 = LifeTimeFreeOfferActivity.INITIAL_INDEX;
                // The product list is stored before the response code is checked, so it is
                // replaced even when the query fails.
                lifeTimeFreeOfferActivity.productDetailsList = productsResult2.products;
                if (productsResult2.result.responseCode != 0) {
                    lifeTimeFreeOfferActivity.showMessageAndClose("Failed to retrieve product details: " + productsResult2.result.debugMessage);
                } else {
                    // One-time prices go into the same list as subscription prices and are
                    // appended without clearing it.
                    ArrayList arrayList2 = lifeTimeFreeOfferActivity.priceCurrencies;
                    for (ProductInfo productInfo2 : (Iterable<ProductInfo>) productsResult2.products) {
                        // Products whose getOneTimeOffer returns null are skipped.
                        OneTimeOffer offer = productInfo2.getOneTimeOffer();
                        if (offer != null) {
                            double d11 = offer.priceMicros / 1000000.0d;
                            String str3 = offer.currencyCode;
                            Intrinsics.checkValueNotNull(str3, "getPriceCurrencyCode(...)");
                            String str4 = offer.formattedPrice;
                            Intrinsics.checkValueNotNull(str4, "getFormattedPrice(...)");
                            String productId3 = productInfo2.productId;
                            Intrinsics.checkValueNotNull(productId3, "getProductId(...)");
                            arrayList2.add(new BillingPriceCurrency(d11, str3, str4, productId3));
                        }
                    }
                    if (arrayList2.size() > 0) {
                        // The activity becomes the button's click handler only once at least one
                        // price is known.
                        lifeTimeFreeOfferActivity.getBinding().button.setOnClickListener(lifeTimeFreeOfferActivity);
                        ShimmerBinding veryTwistedOne2 = lifeTimeFreeOfferActivity.getBinding();
                        // The label is a string resource formatted with the ad-free product's
                        // price text; if that product is missing, the button keeps its old text
                        // but is still shown below.
                        BillingPriceCurrency billingPriceCurrency = lifeTimeFreeOfferActivity.findPriceCurrency("manifest_ad_free");
                        if (billingPriceCurrency != null) {
                            veryTwistedOne2.button.setText(lifeTimeFreeOfferActivity.getString(2131952344, billingPriceCurrency.getPriceText()));
                        }
                        ShimmerAnimator shimmerAnimator = lifeTimeFreeOfferActivity.getBinding().shimmerLayout.shimmer;
                        ValueAnimator valueAnimator = shimmerAnimator.animator;
                        // Cancels the shimmer only when an animator exists and has started, so a
                        // null or idle animator is left alone.
                        if (valueAnimator != null && valueAnimator.isStarted()) {
                            shimmerAnimator.animator.cancel();
                        }
                        lifeTimeFreeOfferActivity.getBinding().button.setVisibility(View.VISIBLE);
                        // Mode 0 opens the preferences privately; the stored start time lets a
                        // later opening reuse the first start time instead of resetting it.
                        SharedPreferences sharedPreferences = lifeTimeFreeOfferActivity.getSharedPreferences("manifest_shared_preference", 0);
                        Intrinsics.checkValueNotNull(sharedPreferences, "getSharedPreferences(...)");
                        // Zero is the default for a missing key, so zero means no start time was
                        // ever saved.
                        if (sharedPreferences.getLong("start_offer_time", 0L) != 0) {
                            SharedPreferences sharedPreferences2 = lifeTimeFreeOfferActivity.getSharedPreferences("manifest_shared_preference", 0);
                            Intrinsics.checkValueNotNull(sharedPreferences2, "getSharedPreferences(...)");
                            lifeTimeFreeOfferActivity.lastClickTime = sharedPreferences2.getLong("start_offer_time", 0L);
                        } else {
                            long currentTimeMillis = System.currentTimeMillis();
                            // lastClickTime is set in memory before the asynchronous apply below,
                            // so the posted runnable never waits for the write.
                            lifeTimeFreeOfferActivity.lastClickTime = currentTimeMillis;
                            SharedPreferences sharedPreferences3 = lifeTimeFreeOfferActivity.getSharedPreferences("manifest_shared_preference", 0);
                            Intrinsics.checkValueNotNull(sharedPreferences3, "getSharedPreferences(...)");
                            SharedPreferences.Editor edit = sharedPreferences3.edit();
                            edit.putLong("start_offer_time", currentTimeMillis);
                            edit.apply();
                        }
                        // Posted only after lastClickTime is settled by either branch, so the
                        // runnable sees the start time already in place.
                        lifeTimeFreeOfferActivity.mainHandler.post(new ShowOfferRunnable(22, lifeTimeFreeOfferActivity));
                    } else {
                        lifeTimeFreeOfferActivity.showMessageAndClose("Failed to get price: " + productsResult2.result.debugMessage);
                    }
                }
                return unit;
            default:
                // In the error mode the argument is the error text; an empty string falls back to
                // a string resource.
                String str5 = (String) obj;
                Intrinsics.checkParameterNotNull(str5, "error");
                BillingManager billingManager2 = lifeTimeFreeOfferActivity.billingManager;
                if (billingManager2 == null) {
                    Intrinsics.throwUninitialized("billingManager");
                    throw null;
                }
                // Resetting pendingPurchase to empty means OfferActionCallback's length check will
                // no longer relaunch that purchase.
                billingManager2.pendingPurchase = "";
                if (str5.length() == 0) {
                    productId = lifeTimeFreeOfferActivity.getString(2131951819);
                } else {
                    productId = str5;
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(lifeTimeFreeOfferActivity, productId, 0).show();
                return unit;
        }
    }
}
