/*
 * Updates the streak gauge and streak text on the profile dashboard in two steps, chosen by kind.
 * Kind 0 compares the streak with AppSession.lastProgress. A new value schedules a kind 1 runnable
 * after 200 ms and records it as the last value, while an unchanged value is written straight to
 * the gauge and text. Kind 1 animates the gauge from its current percent to the target. The streak
 * is held in a Ref.IntRef and read when each step runs.
 */
package app.goals;

import app.databinding.ProgressDashboardBinding;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import app.animation.AnimatorUpdateHandler;
import utils.AppSession;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import valrovel.com.mindset_achieveyourgoals.utils.SemiCircleArcProgressBar;

public final class ProgressRunnable implements Runnable {
    public final int kind;
    public final ProfileFragment fragment;
    public final Ref.IntRef streak;

    /**
     * Argument order alone selects the kind: this fragment-first form creates the animating step.
     */
    public ProgressRunnable(ProfileFragment profileFragment, Ref.IntRef intRef) {
        this.kind = 1;
        this.fragment = profileFragment;
        this.streak = intRef;
    }

    /**
     * The ref-first form creates the comparing step.
     */
    public ProgressRunnable(Ref.IntRef intRef, ProfileFragment profileFragment) {
        this.kind = 0;
        this.streak = intRef;
        this.fragment = profileFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // lastProgress is a static field, so it lasts across visits to the screen;
                // returning with an unchanged streak skips the animation.
                int lastProgress = AppSession.lastProgress;
                Ref.IntRef intRef = this.streak;
                int progress = intRef.element;
                ProfileFragment profile = this.fragment;
                // A changed value is animated later; an unchanged one is shown at once
                if (lastProgress != progress) {
                    new Handler(Looper.getMainLooper()).postDelayed(new ProgressRunnable(profile, intRef), 200);
                    // Recorded at once, before the delayed animation runs, so another comparison
                    // in the meantime finds the values equal and sets them directly.
                    AppSession.lastProgress = intRef.element;
                } else {
                    ProgressDashboardBinding binding = profile.binding;
                    if (binding != null) {
                        binding.progressBar.setPercent(progress);
                        ProgressDashboardBinding binding2 = profile.binding;
                        if (binding2 != null) {
                            String convertToString = String.valueOf(intRef.element);
                            binding2.tvStreakProfile.setText(convertToString);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                ProgressDashboardBinding binding3 = this.fragment.binding;
                if (binding3 != null) {
                    int i = this.streak.element;
                    TextView textView = binding3.tvStreakProfile;
                    Intrinsics.checkNotNullExpressionValue(textView, "tvStreakProfile");
                    SemiCircleArcProgressBar arcProgressBar = binding3.progressBar;
                    arcProgressBar.getClass();
                    int i2 = arcProgressBar.percent;
                    // Nothing happens when the gauge already shows the target.
                    if (i != i2) {
                        int i3 = i - i2;
                        // Milliseconds per percent shrink for bigger rises: a rise above 91 uses
                        // 40, a rise above 21 uses 50, and anything else, including any fall, uses
                        // 180. Rising from 0 to 30 takes 30 × 50 = 1500 ms; falling from 50 to 40
                        // takes 10 × 180 = 1800 ms.
                        int i4 = 180;
                        if (i3 > 91) {
                            i4 = 40;
                        } else if (i3 > 21) {
                            i4 = 50;
                        }
                        long abs = (long) (Math.abs(i3) * i4);
                        ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{arcProgressBar.percent, i});
                        ofInt.setDuration(abs);
                        ofInt.setInterpolator(new AccelerateDecelerateInterpolator());
                        // Each animation frame goes to AnimatorUpdateHandler along with the streak
                        // text view and the gauge.
                        ofInt.addUpdateListener(new AnimatorUpdateHandler(textView, 2, arcProgressBar));
                        ofInt.start();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
