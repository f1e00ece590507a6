/*
 * Reacts to a two-argument billing outcome on the lifetime-offer screen: a Boolean success flag
 * and an optional message. In both modes, success starts the AdsRemoved screen and a non-empty
 * message is shown as a toast. The modes differ only when the flag is false and no message came:
 * mode 0 queries subscription products and hands the answer to a new mode 1 instance of this
 * class. Mode 1 either relaunches a pending purchase or launches a StateApplier coroutine, in both
 * cases only when the billing manager holds purchase info.
 */
package app.removeads.listeners;

import app.onboarding3.ReminderHelper;

import app.billing.ManifestViewModel;
import app.billing.StateApplier;

import app.types.Unit;

import android.content.Intent;

import androidx.lifecycle.P_2;

import valrovel.com.mindset_achieveyourgoals.remove_ads.AdsRemoved;
import valrovel.com.mindset_achieveyourgoals.remove_ads.LifeTimeFreeOfferActivity;

import app.functions.Function2;

import app.coroutines.CoroutineBuilders;

import app.dispatch.PurchaseInfo;
import app.onboarding3.BillingManager;
import app.runtime.Intrinsics;

public final class OfferActionCallback implements Function2 {
    public final int mode;
    public final LifeTimeFreeOfferActivity activity;

    public OfferActionCallback(LifeTimeFreeOfferActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ReminderHelper instance = ReminderHelper.instance;
        LifeTimeFreeOfferActivity lifeTimeFreeOfferActivity = activity;
        int mode = this.mode;
        // The first argument must be a Boolean; unboxing a null on the next line throws
        // NullPointerException before any branch runs.
        Boolean bool = (Boolean) obj;
        boolean booleanValue = bool;
        // The second argument may be null; null and empty both count as no message.
        String valueToCheck = (String) obj2;
        switch (mode) {
            case 0:
                int i = LifeTimeFreeOfferActivity.INITIAL_INDEX;
                if (booleanValue) {
                    Intrinsics.checkParameterNotNull(lifeTimeFreeOfferActivity, "<this>");
                    Intent intent = new Intent(lifeTimeFreeOfferActivity, AdsRemoved.class);
                    intent.addFlags(268468224);
                    lifeTimeFreeOfferActivity.startActivity(intent);
                } else {
                    // A message takes precedence over the fallback actions in the else branch.
                    if (valueToCheck != null && valueToCheck.length() != 0) {
                        ReminderHelper.showToast(lifeTimeFreeOfferActivity, ReminderHelper.nonBlankOrEmpty(instance, valueToCheck));
                    } else {
                        BillingManager billingManager = lifeTimeFreeOfferActivity.billingManager;
                        if (billingManager == null) {
                            Intrinsics.throwUninitialized("billingManager");
                            throw null;
                        }
                        // The query answer comes back to a mode 1 instance, so a second failure
                        // without a message goes to the default branch instead of querying again.
                        billingManager.queryProductDetails("subs", new OfferActionCallback(lifeTimeFreeOfferActivity, 1));
                    }
                }
                return unit;
            default:
                int i2 = LifeTimeFreeOfferActivity.INITIAL_INDEX;
                if (booleanValue) {
                    Intrinsics.checkParameterNotNull(lifeTimeFreeOfferActivity, "<this>");
                    Intent intent2 = new Intent(lifeTimeFreeOfferActivity, AdsRemoved.class);
                    intent2.addFlags(268468224);
                    lifeTimeFreeOfferActivity.startActivity(intent2);
                } else {
                    if (valueToCheck != null && valueToCheck.length() != 0) {
                        ReminderHelper.showToast(lifeTimeFreeOfferActivity, ReminderHelper.nonBlankOrEmpty(instance, valueToCheck));
                    } else {
                        BillingManager billingManager2 = lifeTimeFreeOfferActivity.billingManager;
                        if (billingManager2 == null) {
                            Intrinsics.throwUninitialized("billingManager");
                            throw null;
                        }
                        PurchaseInfo purchaseInfo = billingManager2.purchaseInfo;
                        // Without purchase info nothing further happens on this path.
                        if (purchaseInfo != null) {
                            // A non-empty pendingPurchase, which LifeTimeOfferBillingCallback's
                            // error mode resets to empty, makes the screen relaunch that purchase
                            // instead of applying state.
                            if (billingManager2.pendingPurchase.length() > 0) {
                                lifeTimeFreeOfferActivity.launchPendingPurchase();
                            } else {
                                ManifestViewModel manifestViewModel = lifeTimeFreeOfferActivity.manifestViewModel;
                                if (manifestViewModel == null) {
                                    Intrinsics.throwUninitialized("manifestViewModel");
                                    throw null;
                                }
                                CoroutineBuilders.launch(P_2.g(manifestViewModel), null, null, new StateApplier(manifestViewModel, purchaseInfo, null), 3);
                            }
                        }
                    }
                }
                return unit;
        }
    }
}
