/*
 * Runs the daily practice end to end, from the Profile tab's button through the four pages of
 * FragmentHolder to the final start button. It then checks the day count in profile_table and the
 * streak shown on a new main screen. practice returns the intent the last page starts, which is
 * the congratulation screen for the day's first practice and the main screen otherwise. The second
 * test writes a streak to shared preferences as JSON before launch, so that the practice has a
 * previous day to extend.
 */
package app.manifest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.database.AppDatabaseHelper;
import app.goals.ProfileFragment;
import com.google.gson.Gson;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.congratulations.CongratulateActivity;
import valrovel.com.mindset_achieveyourgoals.fragmentspack.AffirmationsFrag;
import valrovel.com.mindset_achieveyourgoals.fragmentspack.FragmentHolder;
import valrovel.com.mindset_achieveyourgoals.models.Streak;
import valrovel.com.mindset_achieveyourgoals.tools.AppLaunch;

@RunWith(RobolectricTestRunner.class)
public class DailyPracticeTest {
    /**
     * Polls in 20 ms steps with a looper idle each time, for about five seconds at most, then
     * asserts the condition.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static <T extends Fragment> T page(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getName());
    }

    /**
     * Returns the next started intent that names a component, skipping those that do not, or null
     * when none is queued, which lets callers poll for it.
     */
    static Intent next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        do next = shadowOf(from).getNextStartedActivity(); while (next != null && next.getComponent() == null);
        return next;
    }

    /**
     * Expects at least one row in profile_table and returns days_done as text, e.g. "1".
     */
    static String daysDone(Activity a) {
        Cursor c = new AppDatabaseHelper(a).getReadableDatabase().rawQuery("SELECT days_done FROM profile_table", null);
        c.moveToFirst();
        String s = c.getString(0);
        c.close();
        return s;
    }

    /** The streak that a newly opened main screen's Profile tab shows in its arc's centre, once it reads {@code expected}. */
    static String streakShown(String expected) throws InterruptedException {
        // Each round sleeps 20 ms and then advances the looper 200 ms, for up to 100 rounds. The
        // text is returned even if it never matched, so the caller's assert reports what was
        // shown.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView streak = page(main, ProfileFragment.class).binding.dateView;
        for (int i = 0; i < 100 && !expected.contentEquals(streak.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return streak.getText().toString();
    }

    /** From the Profile tab's practice button through the four pages to save the day; returns the screen opened. */
    static Intent practice(FragmentActivity main) throws Exception {
        // The button must start FragmentHolder, which is then built with that same intent.
        page(main, ProfileFragment.class).binding.button.performClick();
        Intent i = next(main);
        assertEquals(FragmentHolder.class.getName(), i.getComponent().getClassName());
        FragmentHolder holder = Robolectric.buildActivity(FragmentHolder.class, i).setup().get();
        CountdownFrag goals = page(holder, CountdownFrag.class);
        await(() -> !goals.items.isEmpty());
        // Page 0 lists the goals (items), and its bottom card is clicked until the pager moves on,
        // at most 30 times.
        for (int t = 0; t < 30 && holder.viewPager.getCurrentItem() == 0; t++) ((android.view.View) goals.binding.bottomCard).performClick();
        assertEquals(1, holder.viewPager.getCurrentItem());
        AffirmationsFrag affirmations = page(holder, AffirmationsFrag.class);
        // The affirmations page counts as ready once it has items or once its card is disabled.
        await(() -> !affirmations.items.isEmpty() || !affirmations.binding.cardView.isEnabled());
        // Up to 100 clicks are allowed before the pager must have reached page 2.
        for (int t = 0; t < 100 && holder.viewPager.getCurrentItem() == 1; t++) {
            // A user without affirmations goes on with the page's button.
            (affirmations.binding.cardView.isEnabled() ? affirmations.binding.cardView : affirmations.binding.actionButton).performClick();
        }
        assertEquals(2, holder.viewPager.getCurrentItem());
        // The Vision and Manifest pages each advance with one button click, and the pager index is
        // checked after each.
        page(holder, VisionFrag.class).binding.button.performClick();
        assertEquals(3, holder.viewPager.getCurrentItem());
        page(holder, ManifestFragment.class).binding.startButton.performClick();
        Intent[] out = new Intent[1];
        // The next screen is not yet started when the click returns, so it is polled for up to 250
        // rounds of 20 ms. The one-element array lets the loop condition both assign and test it.
        for (int k = 0; k < 250 && (out[0] = next(holder)) == null; k++) Thread.sleep(20);
        return out[0];
    }

    /** The first practice of a day counts it and congratulates on day 1; a second one the same day counts nothing. */
    @Test public void practiceCountsOncePerDay() throws Exception {
        FragmentActivity main = (FragmentActivity) AppLaunch.startFromLauncher(true);
        // The first practice of the day sets days_done to 1 and opens CongratulateActivity, which
        // is built so that its creation runs before the second practice.
        Intent first = practice(main);
        assertEquals("1", daysDone(main));
        assertEquals(CongratulateActivity.class.getName(), first.getComponent().getClassName());
        Robolectric.buildActivity(CongratulateActivity.class, first).setup();

        // A second practice on the same day leaves days_done at 1 and goes straight back to
        // MainActivity, and the streak still shows 1.
        Intent second = practice(main);
        assertEquals("1", daysDone(main));
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("1", streakShown("1"));
    }

    /** A streak whose last day was yesterday grows by one with today's practice. */
    @Test public void practiceOnTheNextDayGrowsTheStreak() throws Exception {
        // The stored Streak holds 3 with a last time exactly 86,400,000 ms (one day) ago, so
        // today's practice should make it 4. commit writes synchronously, so the value is in place
        // before launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs_key_streak", 0).edit()
                .putString("prefs_streak", new Gson().toJson(new Streak(3, System.currentTimeMillis() - 86_400_000L))).commit();
        practice((FragmentActivity) AppLaunch.startFromLauncher(true));
        assertEquals("4", streakShown("4"));
    }
}
