/*
 * Kotlin click callback whose kind picks a branch. For kinds 0 to 5 it only casts the argument to
 * View, checks it for null and returns Unit; the first three also read
 * OnBoardingActivity.defaultStage into an unused local. Any other kind returns null without
 * looking at the argument.
 */
package app.onboarding2;

import android.view.View;

import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class OnboardingClickHandler implements Function1<Object, Unit> {
    /**
     * Fixed at construction; chooses the branch on every invoke.
     */
    public final int kind;

    public OnboardingClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException for a non-View argument and
                // checkNotNullParameter throws for null, so only a non-null View reaches the
                // return.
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
                Intrinsics.checkNotNullParameter(view, "it");
                return unit;
            }
            case 4: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                return unit;
            }
            case 5: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                return unit;
            }
            default:
                // Kinds 6 and up belonged to the coroutines library's internals and are not used.
                return null;
        }
    }
}
