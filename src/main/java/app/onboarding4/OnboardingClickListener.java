/*
 * Routes the onboarding screen's clicks by an action code fixed at construction. The codes open
 * the privacy policy with a VIEW intent, open a time picker for the morning or night reminder, or
 * validate the form and save it. Save validation checks both text inputs and then both time
 * labels, in that order. It then logs an analytics event and calls saveGoals, either directly or
 * after asking for notification permission on newer Android versions.
 */
package app.onboarding4;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import binding.CallbackDispatcher;

public final class OnboardingClickListener implements View.OnClickListener {

    // 0: privacy policy, 1: morning time, 2: night time, otherwise save
    public final int action;

    public final OnboardingFragment fragment;

    public OnboardingClickListener(OnboardingFragment onboardingFragment, int action) {
        this.action = action;
        this.fragment = onboardingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("http://www.sample-site.example/privacy-policy"));
                this.fragment.startActivity(intent);
                break;
            case 1:
                OnboardingFragment onboardingFragment = this.fragment;
                // The picker opens at 6:00 in 12-hour mode. TimeSetListener action 0 writes the
                // chosen time back into the fragment's morning calendar and morning label.
                new TimePickerDialog(onboardingFragment.getActivity(), new TimeSetListener(onboardingFragment, 0), 6, 0, false).show();
                break;
            case 2:
                OnboardingFragment onboardingFragment2 = this.fragment;
                // The night picker starts at 22:00, and TimeSetListener action 1 updates the
                // evening calendar and the night label.
                new TimePickerDialog(onboardingFragment2.getActivity(), new TimeSetListener(onboardingFragment2, 1), 22, 0, false).show();
                break;
            default:
                OnboardingFragment onboardingFragment3 = this.fragment;
                CallbackDispatcher binding1 = onboardingFragment3.binding;
                // binding is assigned in onCreateView, so a click is only expected while the view
                // exists; a null binding throws here.
                Intrinsics.checkNotNull(binding1);
                // Both inputs need at least 10 characters. For example, a 9-character goal skips
                // every nested check and falls through to the "Set proper goal and plan." toast.
                if (((EditText) binding1.goalsInput).getText().toString().length() >= 10) {
                    CallbackDispatcher binding2 = onboardingFragment3.binding;
                    Intrinsics.checkNotNull(binding2);
                    if (((EditText) binding2.plansInput).getText().toString().length() >= 10) {
                        CallbackDispatcher binding3 = onboardingFragment3.binding;
                        Intrinsics.checkNotNull(binding3);
                        // A time label whose text equals "CHOOSE" is treated as unset. Each of the
                        // two labels gets its own toast and breaks before the generic message.
                        if (Intrinsics.areEqual(((TextView) binding3.morningTimeText).getText(), "CHOOSE")) {
                            Toast.makeText(onboardingFragment3.getContext(), "Error in setting morning time.", 1).show();
                            break;
                        } else {
                            CallbackDispatcher binding4 = onboardingFragment3.binding;
                            Intrinsics.checkNotNull(binding4);
                            if (Intrinsics.areEqual(((TextView) binding4.nightTimeText).getText(), "CHOOSE")) {
                                Toast.makeText(onboardingFragment3.getContext(), "Error in setting evening time.", 1).show();
                                break;
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("user", "one_user");
                                // The event is logged as soon as validation passes, before the
                                // permission check, so it is recorded even if saving stops later.
                                FirebaseAnalytics.getInstance(onboardingFragment3.requireContext()).logEvent("user_onboarded", bundle);
                                if (Build.VERSION.SDK_INT >= 33) {
                                    // On API level 33 or higher, saveGoals runs at once when the
                                    // check returns 0. Otherwise the permission launcher starts,
                                    // and its result callback calls saveGoals.
                                    if (ContextCompat.checkSelfPermission(onboardingFragment3.requireContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
                                        onboardingFragment3.saveGoals();
                                        break;
                                    } else {
                                        onboardingFragment3.notificationPermission.launch("android.permission.POST_NOTIFICATIONS");
                                        break;
                                    }
                                } else {
                                    onboardingFragment3.saveGoals();
                                    break;
                                }
                            }
                        }
                    }
                }
                // Only reached when one of the two length checks fails, because every other path
                // breaks earlier.
                Toast.makeText(onboardingFragment3.getContext(), "Set proper goal and plan.", 1).show();
                break;
        }
    }
}
