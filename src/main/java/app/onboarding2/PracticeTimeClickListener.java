/*
 * Click handler shared by two screens, choosing its behaviour from mode. In the onboarding
 * practice-time dialog it closes the dialog, stores the chosen time, clears cached adapters and
 * advances by clicking Next. On the congratulation screen it either opens the first-day player or
 * returns to the main screen, depending on the practice time. The constructor used fixes what
 * target and activity hold, and onClick casts them by mode. A listener built with the dialog
 * constructor must therefore be given mode 0 or 1, or the casts in the default branch fail.
 */
package app.onboarding2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.congratulations.CongratulateActivity;
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;
import valrovel.com.mindset_achieveyourgoals.newPlayActivityFirstDay;

import app.databinding.ActivityOnboardingBinding;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class PracticeTimeClickListener implements View.OnClickListener {

    // Mode selects which body to run.
    // mode 0 = dismiss dialog, store practice time, reset reminderAdapter
    // mode 1 = same, but resets reminderAdapter AND practiceTimeAdapter
    // mode 2 = CongratulateActivity click
    public final int mode;

    // The three different captures, meaning: Object (mostly a Dialog, but in mode 2 its a CongratulateActivity — so Object).
    public final Object target;
    /**
     * Holds the OnBoardingActivity in modes 0 and 1 and the up-down Animation in mode 2.
     */
    public final Object activity;
    public final String practiceTime;

    // Constructor for modes 0 and 1
    public PracticeTimeClickListener(Dialog dialog, OnBoardingActivity activity2, String practiceTime, int mode) {
        this.mode = mode;
        this.target = dialog;
        this.activity = activity2;
        this.practiceTime = practiceTime;
    }

    // Constructor for mode 2
    public PracticeTimeClickListener(String practiceTime, CongratulateActivity congratulateActivity, Animation moveToUpDown) {
        this.mode = 2;
        this.practiceTime = practiceTime;
        this.target = congratulateActivity;
        this.activity = moveToUpDown;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int stage = OnBoardingActivity.defaultStage;
                ((Dialog) target).dismiss();

                OnBoardingActivity act = (OnBoardingActivity) activity;
                // The new time is stored before the adapters are cleared, so anything that
                // rebuilds them later reads the updated onboardingData.
                act.onboardingData.setPracticeTime(practiceTime);
                act.reminderAdapter = null;

                ActivityOnboardingBinding binding = act.binding;
                // A null binding raises the uninitialized-property error rather than a plain null
                // pointer error, so this click must only happen after the activity has set
                // binding.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // performClick runs Next's own click handler, so the stage advances exactly as if
                // the user had pressed it.
                binding.nextButton.performClick();

                break;
            }

            case 1: {
                int stage2 = OnBoardingActivity.defaultStage;
                ((Dialog) target).dismiss();

                OnBoardingActivity act2 = (OnBoardingActivity) activity;
                act2.onboardingData.setPracticeTime(practiceTime);
                act2.reminderAdapter = null;
                act2.practiceTimeAdapter = null;

                ActivityOnboardingBinding binding2 = act2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.nextButton.performClick();

                break;
            }

            // CongratulateActivity: first day opens the first-day player, otherwise returns to MainActivity
            default: {
                // areEqual handles null, so a null practiceTime counts as not the first day and
                // takes the else branch.
                boolean isOne = Intrinsics.areEqual(practiceTime, "1");
                CongratulateActivity congratulateActivity = (CongratulateActivity) target;

                if (isOne) {
                    Timber.i("Launching new play activity first day");
                    Intent intent = new Intent(congratulateActivity.getBaseContext(), newPlayActivityFirstDay.class);
                    intent.putExtra("code", "hLGYsWxPvhg");
                    congratulateActivity.startActivity(intent);
                } else {
                    View progressBar = congratulateActivity.getBinding().progressBar;
                    Animation upDown = (Animation) activity;
                    // The animation gets a 500 ms duration and is attached to the progress bar
                    // just before MainActivity is started.
                    upDown.setDuration(500L);
                    progressBar.setAnimation(upDown);

                    Intent intent2 = new Intent(congratulateActivity, MainActivity.class);
                    // MainActivity receives the boolean extra daily_practice_done set to true.
                    intent2.putExtra("daily_practice_done", true);
                    intent2.setFlags(67108864);
                    congratulateActivity.startActivity(intent2);
                }
                break;
            }
        }
    }
}
