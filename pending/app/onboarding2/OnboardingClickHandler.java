package app.onboarding2;

import android.view.View;

import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;
import valrovel.com.mindset_achieveyourgoals.remove_ads.LifeTimeFreeOfferActivity;
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;

import coroutines.ScopedObject;

import functions.Function1;

import intrinsics.Intrinsics;

import scopes.ScopeOwner;

import units.Unit;

/**
 * Each kind selects one behaviour. Kinds 0 to 5 only check that the view argument is non-null and
 * return Unit.
 */
public final class OnboardingClickHandler implements Function1 {
    public final int kind;

    public OnboardingClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                View view = (View) obj;
                int defaultStage = OnBoardingActivity.defaultStage;
                Intrinsics.checkNotNullParameter(view, "it");
                return unit;
            }
            case 1: {
                View view = (View) obj;
                int defaultStage = OnBoardingActivity.defaultStage;
                Intrinsics.checkNotNullParameter(view, "it");
                return unit;
            }
            case 2: {
                View view = (View) obj;
                int defaultStage = OnBoardingActivity.defaultStage;
                Intrinsics.checkNotNullParameter(view, "it");
                return unit;
            }
            case 3: {
                View view = (View) obj;
                int offerState = LifeTimeFreeOfferActivity.offerState;
                Intrinsics.checkNotNullParameter(view, "it");
                return unit;
            }
            case 4: {
                View view = (View) obj;
                int subscriptionState = SubscriptionActivity.subscriptionState;
                Intrinsics.checkNotNullParameter(view, "it");
                return unit;
            }
            case 5: {
                View view = (View) obj;
                int subscriptionState = SubscriptionActivity.subscriptionState;
                Intrinsics.checkNotNullParameter(view, "it");
                return unit;
            }
            default:
                // Any other kind unwraps a scope owner; it returns null when the object is not a
                // ScopeOwner.
                ScopedObject scopedObject = (ScopedObject) obj;
                if (scopedObject instanceof ScopeOwner) {
                    return (ScopeOwner) scopedObject;
                }
                return null;
        }
    }
}
