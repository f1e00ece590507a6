package app.onboarding4;

import app.onboarding3.ReminderHelper;

import results.VoidResult;

import android.content.Intent;

import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;

import functions.ResultCallback;

import runtime.Checks;

/**
 * Receives the message passed back from submitGoal. Action 0 also schedules reminders and routes
 * to the next screen.
 */
public final class ManifestResultHandler implements ResultCallback {

    // 0: shows the message and moves on to the next screen, otherwise only shows the message
    public final int action;

    public final OnboardingFragment fragment;

    public ManifestResultHandler(OnboardingFragment onboardingFragment, int action) {
        this.action = action;
        this.fragment = onboardingFragment;
    }

    @Override // functions.ResultCallback
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                String str = (String) obj;
                Checks.checkArgNotNull(str, "it");
                OnboardingFragment onboardingFragment = this.fragment;
                // Posting through runOnUiThread shows the toast on the UI thread, whichever thread
                // calls invoke.
                onboardingFragment.requireHostActivity().runOnUiThread(new ToastRunnable(onboardingFragment, str, 0));
                ReminderHelper reminderHelper = ReminderHelper.instance;
                // Both reminders are scheduled before routing, so they are set on every path
                // below.
                ReminderHelper.scheduleNotification(reminderHelper, onboardingFragment.requireHostContext(), 500, 0, true, null, false, false, 58);
                ReminderHelper.scheduleNotification(reminderHelper, onboardingFragment.requireHostContext(), 600, 0, false, null, false, false, 58);
                // A user who is not yet onboarded and not pro goes to the subscription screen, and
                // onboarding is not marked complete. Pro users are marked complete first. 67108864
                // is Intent.FLAG_ACTIVITY_CLEAR_TOP.
                if (!ReminderHelper.isOnboardComplete(onboardingFragment.requireHostContext())) {
                    if (!ReminderHelper.isProUser(onboardingFragment.requireHostContext())) {
                        Intent intentSetFlags = new Intent(onboardingFragment.requireHostContext(), (Class<?>) SubscriptionActivity.class).setFlags(67108864);
                        onboardingFragment.openActivity(intentSetFlags);
                    } else {
                        ReminderHelper.markOnboardingComplete(onboardingFragment.requireHostContext());
                        Intent intentAddFlags2 = new Intent(onboardingFragment.hostContext(), (Class<?>) MainActivity.class).addFlags(67108864);
                        onboardingFragment.openActivity(intentAddFlags2);
                    }
                } else {
                    Intent intentAddFlags3 = new Intent(onboardingFragment.hostContext(), (Class<?>) MainActivity.class).addFlags(67108864);
                    onboardingFragment.openActivity(intentAddFlags3);
                }
                return VoidResult.INSTANCE;
            default:
                String str2 = (String) obj;
                Checks.checkArgNotNull(str2, "it");
                OnboardingFragment onboardingFragment2 = this.fragment;
                onboardingFragment2.requireHostActivity().runOnUiThread(new ToastRunnable(onboardingFragment2, str2, 1));
                return VoidResult.INSTANCE;
        }
    }
}
