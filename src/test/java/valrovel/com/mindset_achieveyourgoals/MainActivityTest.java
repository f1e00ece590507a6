/*
 * Robolectric tests of the main screen reached through AppLaunch.startFromLauncher(true). The
 * first checks that each of four header views, found by raw id, starts its expected activity, and
 * that the paywall is told it was opened from there. The second checks that the launch records the
 * app-opening count both in shared preferences and in a static of utils.AppSession.
 */
package valrovel.com.mindset_achieveyourgoals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import valrovel.com.mindset_achieveyourgoals.achieved_goals.GoalListActivity;
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;
import valrovel.com.mindset_achieveyourgoals.settings.SettingsActivity;
import valrovel.com.mindset_achieveyourgoals.tools.AppLaunch;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The header's images open the screens that are reached from the main screen only. */
    @Test public void headerImagesOpenTheirScreens() throws Exception {
        Activity main = AppLaunch.startFromLauncher(true);
        // These are parallel arrays, where the view with images[i] must start targets[i], so both
        // must keep the same length and order.
        int[] images = {2131362299, 2131362307, 2131362308, 2131362310};
        Class<?>[] targets = {SettingsActivity.class, GoalListActivity.class, UniversalGoalActivity.class, SubscriptionActivity.class};
        for (int i = 0; i < images.length; i++) {
            main.findViewById(images[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // intent its own click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(targets[i].getName(), started.getComponent().getClassName());
        }
        // The paywall is told that it was opened from the main screen.
        main.findViewById(2131362310).performClick();
        // This is the same view as the last entry of images, clicked again; fromScreen defaults to
        // false here, so the check fails unless the extra was set to true.
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("fromScreen", false));
    }

    /** Each opening of the main screen counts one app opening. */
    @Test public void countsTheAppOpenings() throws Exception {
        Activity main = AppLaunch.startFromLauncher(true);
        // Both counts are expected to be 2 once the launch helper has run.
        assertEquals(2, main.getSharedPreferences("app_opened_count", 0).getInt("app_opened_count", 0));
        assertEquals(2, utils.AppSession.openCount);
    }
}
