/*
 * Kotlin callback whose kind maps an event to an onboarding step. Kinds 0, 2 and 3 post an
 * OnboardingStageTask of kind 2, 1 and 7, and any other value posts kind 6, each to the activity's
 * UI thread. Kind 1 opens the privacy policy page in a viewing app instead. runOnUiThread runs the
 * task at once when the caller is already on that thread, otherwise it queues it. Kinds 0 to 2
 * check their argument for null first, while kind 3 and the default ignore it.
 */
package app.onboarding2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VisionBoardCallback implements Function1<Object, Unit> {
    public final int kind;
    public final OnBoardingActivity activity;

    public VisionBoardCallback(int kind, OnBoardingActivity onBoardingActivity) {
        this.kind = kind;
        this.activity = onBoardingActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        OnBoardingActivity onBoardingActivity = this.activity;
        switch (kind) {
            case 0: {
                // The string is used only for the null check.
                String newValue = (String) obj;
                int defaultStage = OnBoardingActivity.defaultStage;
                Intrinsics.checkNotNullParameter(newValue, "it");
                onBoardingActivity.runOnUiThread(new OnboardingStageTask(2, onBoardingActivity));
                return unit;
            }
            case 1: {
                View view = (View) obj;
                int defaultStage = OnBoardingActivity.defaultStage;
                Intrinsics.checkNotNullParameter(view, "it");
                Intent intent = new Intent("android.intent.action.VIEW");
                // An implicit VIEW intent; startActivity throws ActivityNotFoundException if no
                // installed app handles it.
                intent.setData(Uri.parse("http://www.appsite.example/privacy-policy"));
                onBoardingActivity.startActivity(intent);
                return unit;
            }
            case 2: {
                String newValue = (String) obj;
                int defaultStage = OnBoardingActivity.defaultStage;
                Intrinsics.checkNotNullParameter(newValue, "it");
                onBoardingActivity.runOnUiThread(new OnboardingStageTask(1, onBoardingActivity));
                return unit;
            }
            case 3:
                // Task kind 7 falls into that task's default branch, which only hides the footer.
                onBoardingActivity.runOnUiThread(new OnboardingStageTask(7, onBoardingActivity));
                return unit;
            default:
                onBoardingActivity.runOnUiThread(new OnboardingStageTask(6, onBoardingActivity));
                return unit;
        }
    }
}
