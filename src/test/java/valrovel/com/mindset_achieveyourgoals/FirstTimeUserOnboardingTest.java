/*
 * Robolectric tests of the first-launch flow, where the welcome screen's button leads to
 * AboutMindSet and its form takes a goal, a plan and two reminder times. getStarted builds both
 * activities in turn and feeds the intent the first one started into the second. It also fills the
 * plan, so each test varies only the goal. The shared setup pins the default time zone so that
 * local time is 03:00 when a test starts, and the teardown restores it; the first test relies on
 * this so its late reminder times still lie ahead today.
 */
package valrovel.com.mindset_achieveyourgoals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.EditText;
import androidx.lifecycle.ViewModelProvider;
import app.database.AppDatabaseHelper;
import app.onboarding3.ReminderHelper;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;
import valrovel.com.mindset_achieveyourgoals.start.AboutMindSet;

@RunWith(RobolectricTestRunner.class)
public class FirstTimeUserOnboardingTest {
    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();

    /** The day's reminder times are set late (23:58, 23:59); the test runs at 03:00 local time so they are still ahead. */
    @org.junit.Before public void atThreeInTheMorning() {
        // Subtracting the minutes of the current UTC day from 180 (03:00) gives the offset to add,
        // and floorMod keeps it in 0..1439; for example, at 10:00 UTC, 180 - 600 = -420, and
        // floorMod gives 1020.
        int minutes = Math.floorMod(180 - (int) (System.currentTimeMillis() / 60000 % 1440), 1440);
        // Values above 720 are taken as negative so the offset stays within ±12 h: 1020 becomes
        // -420 minutes, UTC-7, where 10:00 UTC is 03:00. A SimpleTimeZone built from a raw offset
        // alone has no daylight saving to move it.
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((minutes > 720 ? minutes - 1440 : minutes) * 60000, "Test"));
    }

    @org.junit.After public void restoreZone() {
        // TimeZone.setDefault is global to the JVM, so later tests would otherwise inherit the
        // pinned zone.
        java.util.TimeZone.setDefault(zone);
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private AboutMindSet getStarted(String goal) throws Exception {
        // androidx keeps its view-model factory, with the Application it was first given, in a
        // static: each test has its own Application (and database), so the factory starts afresh.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // setup() runs create, start and resume; the click on Get started is recorded on the
        // shadow as a next started intent instead of launching anything.
        FirstTimeUserOnboarding first = Robolectric.buildActivity(FirstTimeUserOnboarding.class).setup().get();
        first.findViewById(R.id.buttonGetStarted).performClick();
        // AboutMindSet is built from the intent the click recorded, so it gets whatever extras the
        // app put there; idling the main looper runs what it posted while starting, before the
        // fields are filled.
        AboutMindSet about = Robolectric.buildActivity(AboutMindSet.class, shadowOf(first).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) about.findViewById(R.id.etGoals)).setText(goal);
        ((EditText) about.findViewById(R.id.etPlans)).setText("Train four times a week");
        return about;
    }

    /**
     * Precondition: clicking the label must leave a TimePickerDialog as the latest dialog, or the
     * cast fails. updateTime sets the picker, and the positive button hands the time to the
     * activity's listener as a user's OK would.
     */
    private void pickTime(AboutMindSet about, int label, int hour, int minute) {
        about.findViewById(label).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Get started, then the form: the goal is saved, both reminders are set, and a free user goes on to the paywall. */
    @Test public void getStartedAndTheFormSaveTheGoalAndSetBothReminders() throws Exception {
        // Exact alarms are allowed and notifications are granted up front, so saving does not stop
        // at a permission request.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AboutMindSet about = getStarted("Run a marathon this year");
        // Late times, so that both reminders are still ahead today (the app drops past ones).
        pickTime(about, R.id.txtMorningTime, 23, 58);
        pickTime(about, R.id.txtNightTime, 23, 59);
        about.findViewById(R.id.btnSave).performClick();
        Intent next = null;
        // Polls up to 250 rounds of 20 ms, about 5 s, and idles the main looper each round,
        // because the next activity is not yet started when the click returns; if none appears,
        // next stays null and the getComponent call below throws.
        for (int i = 0; i < 250 && (next = shadowOf(about).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        // A new AppDatabaseHelper reads from disk, so the goal must have been written to the
        // database and not only held by the screen.
        assertEquals("Run a marathon this year", DatabaseUtils.stringForQuery(
                new AppDatabaseHelper(app).getReadableDatabase(), "SELECT goal FROM profile_table", null));
        // Both reminders' request codes must have an alarm registered with the system.
        assertTrue(ReminderHelper.isAlarmScheduled(app, 500));
        assertTrue(ReminderHelper.isAlarmScheduled(app, 600));
    }

    @Test public void anEmptyGoalIsRefused() throws Exception {
        // getStarted still fills the plan, so only the empty goal can make the form refuse.
        AboutMindSet about = getStarted("");
        about.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Set proper goal and plan.", ShadowToast.getTextOfLatestToast());
        // When the form refuses, no activity is started and profile_table still has no rows.
        assertNull(shadowOf(about).getNextStartedActivity());
        assertEquals(0, DatabaseUtils.queryNumEntries(new AppDatabaseHelper(app).getReadableDatabase(), "profile_table"));
    }
}
