/*
 * Exercises the settings screen reached from the main screen of an app launched as onboarded: the
 * dark-mode switch, the vibration switch and the reset row. openSettings clicks a main-screen
 * view, builds SettingsActivity from the intent that click started and drains the main looper;
 * waitFor polls a condition for at most 250 rounds of 20 ms, about 5 s, idling the looper each
 * round, then asserts it. Each test checks the preference or database row that settings wrote,
 * then its effect on another screen.
 */
package valrovel.com.mindset_achieveyourgoals.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.tools.AppLaunch;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private static SettingsActivity openSettings(Activity main) {
        main.findViewById(2131362299).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserting after the loop turns a timeout into a test failure rather than a silent pass.
        assertTrue(done.getAsBoolean());
    }

    @Test public void theDarkModeSwitchTurnsTheNextScreensThemeOff() throws Exception {
        Activity main = AppLaunch.startFromLauncher(true);
        // getThemeResId is reached by reflection; the main screen's starting theme id is the value
        // a newly built MainActivity must later differ from.
        assertEquals(2132017453, (int) ReflectionHelpers.callInstanceMethod(main, "getThemeResId"));
        SettingsActivity settings = openSettings(main);
        settings.getBinding().darkModeSwitch.performClick();
        // True is the default returned when the key is missing, so reading false proves the switch
        // wrote the value.
        assertFalse(settings.getSharedPreferences("dark_mode", 0).getBoolean("dark_mode", true));
        // The preference is read when an activity is created, so the change is checked on a newly
        // built MainActivity, not on main.
        Activity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(2132017453 != (int) ReflectionHelpers.callInstanceMethod(next, "getThemeResId"));
    }

    @Test public void theVibrationSwitchStopsThePracticeTapsVibrating() throws Exception {
        // Cast so the support fragment manager is reachable; the launch must end on an
        // AppCompatActivity or this throws ClassCastException.
        androidx.appcompat.app.AppCompatActivity main = (androidx.appcompat.app.AppCompatActivity) AppLaunch.startFromLauncher(true);
        SettingsActivity settings = openSettings(main);
        settings.getBinding().vibrationSwitch.performClick();
        assertFalse(settings.getSharedPreferences("vibration", 0).getBoolean("vibration", true));
        // The profile fragment is found among the main activity's fragments; its button starts
        // FragmentHolder, which hosts the countdown fragment.
        app.goals.ProfileFragment profile = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.goals.ProfileFragment) profile = (app.goals.ProfileFragment) f;
        }
        profile.binding.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AppCompatActivity practice = Robolectric.buildActivity(
                valrovel.com.mindset_achieveyourgoals.fragmentspack.FragmentHolder.class, shadowOf(main).getNextStartedActivity()).setup().get();
        app.manifest.CountdownFrag countdown = null;
        for (androidx.fragment.app.Fragment f : practice.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.manifest.CountdownFrag) countdown = (app.manifest.CountdownFrag) f;
        }
        // Copied into a local so the lambda can capture it, since countdown is reassigned in the
        // loop and is not effectively final.
        app.manifest.CountdownFrag frag = countdown;
        // The bottom card gets its click listener only once the fragment's setup has run on the
        // looper, so the test waits for it before clicking.
        waitFor(() -> ((android.view.View) frag.binding.bottomCard).hasOnClickListeners());
        ((android.view.View) frag.binding.bottomCard).performClick();
        // One click must bring the count to 2, and with vibration off the Vibrator shadow must
        // report nothing vibrating.
        assertEquals(2, frag.getCount());
        assertFalse(shadowOf(practice.getSystemService(android.os.Vibrator.class)).isVibrating());
    }

    @Test public void theResetRowConfirmedStartsTheGoalAgainToday() throws Exception {
        Activity main = AppLaunch.startFromLauncher(true);
        SettingsActivity settings = openSettings(main);
        settings.getBinding().resetRow.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Calendar today = Calendar.getInstance();
        // Matches the stored format: year/month/day with no zero padding and Calendar's 0-based
        // month plus 1, so month index 2 and day 5 give Y/3/5.
        String date = today.get(Calendar.YEAR) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.DAY_OF_MONTH);
        waitFor(() -> {
            // try-with-resources closes the cursor on every poll; moveToFirst is false on an empty
            // table, so a missing row keeps the wait going.
            try (Cursor c = settings.viewModel.holder.dbHelper.getReadableDatabase().rawQuery("SELECT goal_date_started FROM profile_table", null)) {
                return c.moveToFirst() && date.equals(c.getString(0));
            }
        });
    }
}
