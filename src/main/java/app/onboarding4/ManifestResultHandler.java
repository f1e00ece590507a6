/*
 * Handles the outcome callbacks of a goal submission. Action 0 shows the returned message,
 * schedules two reminders and moves on to another screen; any other action only shows the message.
 * The fragment passes one instance of each kind to the view model's submitGoal. Each instance
 * posts its toast to the activity's UI thread through ToastRunnable, so invoke does not need to
 * run on the main thread itself.
 */
package app.onboarding4;

import app.onboarding3.ReminderHelper;

import kotlin.Unit;

import android.content.Intent;

import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ManifestResultHandler implements Function1<Object, Object> {

    // 0: shows the message and moves on to the next screen, otherwise only shows the message
    public final int action;

    public final OnboardingFragment fragment;

    public ManifestResultHandler(OnboardingFragment onboardingFragment, int action) {
        this.action = action;
        this.fragment = onboardingFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                String str = (String) obj;
                // The callback argument must be a non-null String: a value of another type fails
                // the cast above, and null fails this check.
                Intrinsics.checkNotNullParameter(str, "it");
                OnboardingFragment onboardingFragment = this.fragment;
                // Action 0 of ToastRunnable is used here, and the message-only branch below uses
                // action 1, so the two outcomes differ in toast length.
                onboardingFragment.requireActivity().runOnUiThread(new ToastRunnable(onboardingFragment, str, 0));
                ReminderHelper reminderHelper = ReminderHelper.INSTANCE;
                // Both calls schedule a notification and differ only in the request value (500
                // versus 600) and the fourth boolean argument (true versus false).
                reminderHelper.scheduleNotification(onboardingFragment.requireContext(), 500, 0, true, null, false, false);
                reminderHelper.scheduleNotification(onboardingFragment.requireContext(), 600, 0, false, null, false, false);
                // If onboarding is already complete, the user goes straight to MainActivity.
                // Otherwise a non-pro user is sent to SubscriptionActivity without being marked
                // complete. A pro user is marked complete first and then sent to MainActivity.
                if (!reminderHelper.isOnboardComplete(onboardingFragment.requireContext())) {
                    if (!reminderHelper.isProUser(onboardingFragment.requireContext())) {
                        Intent intentSetFlags = new Intent(onboardingFragment.requireContext(), (Class<?>) SubscriptionActivity.class).setFlags(67108864);
                        onboardingFragment.startActivity(intentSetFlags);
                    } else {
                        reminderHelper.markOnboardingComplete(onboardingFragment.requireContext());
                        Intent intentAddFlags2 = new Intent(onboardingFragment.getContext(), (Class<?>) MainActivity.class).addFlags(67108864);
                        onboardingFragment.startActivity(intentAddFlags2);
                    }
                } else {
                    Intent intentAddFlags3 = new Intent(onboardingFragment.getContext(), (Class<?>) MainActivity.class).addFlags(67108864);
                    onboardingFragment.startActivity(intentAddFlags3);
                }
                // Function1 must return a value, so Unit.INSTANCE is returned to mean no result.
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                OnboardingFragment onboardingFragment2 = this.fragment;
                onboardingFragment2.requireActivity().runOnUiThread(new ToastRunnable(onboardingFragment2, str2, 1));
                return Unit.INSTANCE;
        }
    }
}
