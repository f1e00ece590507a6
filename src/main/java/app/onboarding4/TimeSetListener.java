/*
 * Receives the time picked in the onboarding dialogs and applies it to the fragment. Action 0
 * updates the morning calendar and label; any other action updates the evening calendar and night
 * label. Each branch writes the hour and minute into the shared Calendar and saves it through
 * ReminderHelper when a context is available. It then shows the time on the label that save
 * validation checks.
 */
package app.onboarding4;

import app.onboarding3.ReminderHelper;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import binding.CallbackDispatcher;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    // 0: morning time, otherwise night time
    public final int action;

    public final OnboardingFragment fragment;

    public TimeSetListener(OnboardingFragment onboardingFragment, int action) {
        this.action = action;
        this.fragment = onboardingFragment;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (this.action) {
            case 0:
                OnboardingFragment onboardingFragment = this.fragment;
                Calendar calendar = onboardingFragment.morningTime;
                // Only the hour and minute change; the date and seconds from the calendar's
                // creation stay as they were.
                calendar.set(11, hourOfDay);
                calendar.set(12, minute);
                Context context = onboardingFragment.getContext();
                // A detached fragment has no context, so the reminder time is then not saved,
                // though the calendar and label still change.
                if (context != null) {
                    // The second argument true marks the morning reminder; the evening branch
                    // passes false.
                    ReminderHelper.INSTANCE.saveReminderTime(context, true, calendar, false);
                }
                CallbackDispatcher binding = onboardingFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TextView) binding.morningTimeText).setText(hourOfDay + ":" + minute + " @ morning");
                break;
            default:
                OnboardingFragment onboardingFragment2 = this.fragment;
                Calendar calendar2 = onboardingFragment2.eveningTime;
                calendar2.set(11, hourOfDay);
                calendar2.set(12, minute);
                Context context2 = onboardingFragment2.getContext();
                if (context2 != null) {
                    ReminderHelper.INSTANCE.saveReminderTime(context2, false, calendar2, false);
                }
                CallbackDispatcher binding2 = onboardingFragment2.binding;
                Intrinsics.checkNotNull(binding2);
                ((TextView) binding2.nightTimeText).setText(hourOfDay + ":" + minute + " @ night");
                break;
        }
    }
}
