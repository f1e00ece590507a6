/*
 * Checks that the app arms its reminder alarms from the times saved in the "vibration"
 * preferences, and that those alarms post notifications. Before each test, the default time zone
 * is shifted so that local time reads 03:00, which keeps the late 23:58 and 23:59 reminder times
 * ahead of now. Alarms are found in the shadow AlarmManager by the request code of their
 * PendingIntent and then compared against today's date with assertToday. Paths are driven through
 * the main screen, a boot broadcast, the lifetime-offer screen chain and the universe screen, with
 * the main looper idled after each step.
 */
package valrovel.com.mindset_achieveyourgoals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.TimePicker;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import valrovel.com.mindset_achieveyourgoals.remove_ads.LifeTimeFreeOfferActivity;
import valrovel.com.mindset_achieveyourgoals.remove_ads.ReminderTimeActivity;
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;
import valrovel.com.mindset_achieveyourgoals.start.AlarmReceiverNight;
import valrovel.com.mindset_achieveyourgoals.tools.AppLaunch;

/** The reminders that the app arms from the saved reminder times, and the daily message of the universe screen. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();

    /** The day's reminder times are set late (23:58, 23:59); the test runs at 03:00 local time so they are still ahead. */
    @org.junit.Before public void atThreeInTheMorning() {
        // This is the offset in minutes from UTC that makes local time 03:00. For example, at
        // 10:00 UTC (minute 600), 180 - 600 = -420, and floorMod gives 1020.
        int minutes = Math.floorMod(180 - (int) (System.currentTimeMillis() / 60000 % 1440), 1440);
        // Offsets above 720 minutes are folded to negative values, so 1020 becomes -420, a zone of
        // -7 h. SimpleTimeZone takes the offset in milliseconds.
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((minutes > 720 ? minutes - 1440 : minutes) * 60000, "Test"));
    }

    @org.junit.After public void restoreZone() {
        // Without this reset, the shifted zone would leak into any later test in the same JVM.
        java.util.TimeZone.setDefault(zone);
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Reminder times late in the day, so that today's alarms are still ahead whenever the test runs. */
    @Before public void saveReminderTimes() {
        app.getSharedPreferences("vibration", 0).edit().putInt("morning_hour", 23).putInt("morning_minute", 58)
                .putInt("night_hour", 23).putInt("night_minute", 59).commit();
    }

    /**
     * Returns the first scheduled alarm whose PendingIntent has the given request code, or null if
     * none matches. Callers dereference the result directly, so a missing alarm fails as a
     * NullPointerException.
     */
    private ScheduledAlarm alarm(int requestCode) {
        for (ScheduledAlarm a : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (shadowOf(a.operation).getRequestCode() == requestCode) return a;
        }
        return null;
    }

    /**
     * Passes only when millis falls on the current day of the year and at exactly hour:minute
     * local time. Seconds are ignored because the comparison is made in minutes of the day, for
     * example 23 * 60 + 58 = 1438.
     */
    private static void assertToday(int hour, int minute, long millis) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(millis);
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(hour * 60 + minute, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
    }

    /** The onboarded main screen, once it has armed the saved reminders. */
    private Activity startArmed() throws Exception {
        // Makes the shadow AlarmManager report that exact alarms may be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Activity main = AppLaunch.startFromLauncher(true);
        // Polls for up to 250 rounds of a 20 ms sleep followed by a looper idle, about 5 s in all,
        // until the alarm with request code 600 appears. It returns even when that alarm never
        // shows up.
        for (int i = 0; i < 250 && alarm(600) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    @Test public void theMainScreenArmsTheSavedRemindersAndTheirAlarmPostsTheNotification() throws Exception {
        startArmed();
        assertToday(23, 58, alarm(500).triggerAtTime);
        assertToday(23, 59, alarm(600).triggerAtTime);

        // Sending the PendingIntent stands in for the alarm firing.
        alarm(500).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(500);
        assertEquals(app.getString(R.string.positivity_newsletter), posted.extras.getString(Notification.EXTRA_TEXT));
        // Fired, the reminder is armed again for the same time the next day.
        assertToday(23, 58, alarm(500).triggerAtTime - AlarmManager.INTERVAL_DAY);
    }

    /** The time saved where the lifetime offer's close dialog leads replaces the pending morning reminder. */
    @Test public void aTimeSavedAfterTheLifetimeOfferMovesTheMorningReminder() throws Exception {
        Activity main = startArmed();
        // Each screen below is built from the intent that the previous screen started, taken with
        // getNextStartedActivity and brought up with setup(). The chain runs from the main screen
        // to the paywall, then the lifetime offer, then its dialog's cancel button, then the
        // reminder time screen.
        main.findViewById(2131362310).performClick();
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        paywall.getBinding().image.performClick();
        Activity offer = Robolectric.buildActivity(LifeTimeFreeOfferActivity.class, shadowOf(paywall).getNextStartedActivity()).setup().get();
        offer.findViewById(2131362334).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel).performClick();
        Activity reminderTime = Robolectric.buildActivity(ReminderTimeActivity.class, shadowOf(offer).getNextStartedActivity()).setup().get();
        TimePicker picker = reminderTime.findViewById(R.id.reminder_time_picker);
        picker.setHour(23);
        picker.setMinute(30);
        reminderTime.findViewById(R.id.reminder_time_save).performClick();
        // Request code 500 now carries the new 23:30 time, so the save replaced the earlier 23:58
        // alarm.
        assertToday(23, 30, alarm(500).triggerAtTime);
    }

    @Test public void aBootReArmsTheMorningAndNightReminders() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // After a boot broadcast the morning and night reminders use request codes 100 and 101,
        // unlike the 500 and 600 armed from the main screen.
        ScheduledAlarm morning = alarm(100), night = alarm(101);
        assertToday(23, 58, morning.triggerAtTime);
        // The morning alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, morning.interval);
        assertEquals(valrovel.com.mindset_achieveyourgoals.start.AlarmReceiver.class.getName(),
                shadowOf(morning.operation).getSavedIntent().getComponent().getClassName());
        assertToday(23, 59, night.triggerAtTime);
        assertEquals(AlarmReceiverNight.class.getName(), shadowOf(night.operation).getSavedIntent().getComponent().getClassName());
        // Firing the night alarm has to produce a notification whose channel exists in the
        // NotificationManager.
        night.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Daily practice reminder", posted.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(notifications.getNotificationChannel(posted.getChannelId()));
        // A time already past today is armed for the next day.
        app.getSharedPreferences("vibration", 0).edit().putInt("morning_hour", 1).commit();
        // Only morning_hour changes, so the time becomes 01:58, which is before the 03:00 clock.
        // It is therefore armed one day ahead, and subtracting INTERVAL_DAY brings it back to
        // today.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertToday(1, 58, alarm(100).triggerAtTime - AlarmManager.INTERVAL_DAY);
    }

    /** With the third practice time, a reminder is armed every four hours between the morning and night times. */
    @Test public void theRepeatingPracticeTimeArmsEveryFourHourSlot() throws Exception {
        // With the morning time at 04:00, the four-hour slots fall at 08:00, 12:00, 16:00 and
        // 20:00.
        app.getSharedPreferences("vibration", 0).edit().putInt("morning_hour", 4).putInt("morning_minute", 0).commit();
        app.getSharedPreferences("manifest_shared_preference", 0).edit().putString("onboarding_data",
                "{\"practiceTime\":\"" + app.getResources().getStringArray(R.array.practiceTime)[2] + "\"}").commit();
        startArmed();
        // Slot n uses request code 800 + n and is due at 8 + 4n o'clock. For example, slot 2 is
        // code 802 at 16:00.
        for (int slot = 0; slot < 4; slot++) assertToday(8 + 4 * slot, 0, alarm(800 + slot).triggerAtTime);
    }

    /**
     * Opens the universe screen from the main screen and returns the text it shows.
     */
    private String openUniverseMessage(Activity main) {
        main.findViewById(2131362308).performClick();
        Activity universe = Robolectric.buildActivity(UniversalGoalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Advancing the looper clock by 10 s lets delayed posts on the universe screen run before
        // its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // One of the universe balls is shown.
        assertNotNull(((android.widget.ImageView) universe.findViewById(R.id.universe_image)).getDrawable());
        return ((TextView) universe.findViewById(2131362789)).getText().toString();
    }

    @Test public void theDailyMessageChangesOnTheNextDayAndNotBefore() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Builds an unpadded year-month-day string. Calendar months start at 0, so the +1 turns
        // month index 2 into 3.
        String date = yesterday.get(Calendar.YEAR) + "-" + (yesterday.get(Calendar.MONTH) + 1) + "-" + yesterday.get(Calendar.DAY_OF_MONTH);
        // Yesterday's visit showed message 4.
        app.getSharedPreferences("manifest_shared_preference", 0).edit()
                .putString("universe_data", "{\"count\":4,\"lastUpdateDate\":\"" + date + "\"}").commit();
        Activity main = AppLaunch.startFromLauncher(true);
        String[] messages = app.getResources().getStringArray(R.array.universe_messages);

        // A stored count of 4 from a previous day moves the message on to index 5 at the first
        // visit today.
        assertEquals(messages[5], openUniverseMessage(main));
        // A second visit on the same day leaves the count alone and shows index 5 again.
        assertEquals(messages[5], openUniverseMessage(main));
    }
}
