/*
 * Time picker callback that writes a chosen reminder time into onboarding data as 12-hour text,
 * then reschedules reminders. reminderIndex picks which of the three reminder slots receives the
 * text. An index outside 0 to 2 stores nothing but still calls scheduleReminders.
 */
package app.onboarding2;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final int reminderIndex;
    public final OnBoardingActivity activity;

    public ReminderTimeSetListener(int reminderIndex, OnBoardingActivity activity) {
        this.reminderIndex = reminderIndex;
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int h, int min) {
        int Stage = OnBoardingActivity.defaultStage;

        // Converts the 24-hour hour: 0 becomes 12 AM, 12 becomes 12 PM and 13 becomes 01 PM. For
        // example h=0, min=5 gives 12:05 AM, and h=15, min=30 gives 03:30 PM.
        String amPm = h < 12 ? "AM" : "PM";
        int displayHour = h % 12;
        if (displayHour == 0) displayHour = 12;

        // Both parts are padded to two digits, so the text always has the form hh:mm followed by
        // AM or PM.
        String hString = displayHour < 10 ? "0" + displayHour : String.valueOf(displayHour);
        String mString = min < 10 ? "0" + min : String.valueOf(min);
        String timeText = hString + ":" + mString + " " + amPm;

        switch (reminderIndex) {
            case 0:
                activity.onboardingData.setReminderOne(timeText);
                break;
            case 1:
                activity.onboardingData.setReminderTwo(timeText);
                break;
            case 2:
                activity.onboardingData.setReminderThree(timeText);
                break;
        }
        activity.scheduleReminders();
    }
}
