/*
 * Launches the app from its launcher under both onboarding states and checks where the splash
 * screen leads: without the flag to OnBoardingActivity, with it to MainActivity. AppLaunch lets
 * the splash's delay pass and follows every activity started after it, returning the last one.
 */
package valrovel.com.mindset_achieveyourgoals.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.R;
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;
import valrovel.com.mindset_achieveyourgoals.tools.AppLaunch;

/** The start: the launcher's splash screen moves on after 2.5 s by the onboarding flag. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test public void firstLaunchGoesToOnboarding() throws Exception {
        Activity reached = AppLaunch.startFromLauncher(false);
        assertEquals(OnBoardingActivity.class, reached.getClass());
    }

    @Test public void onboardedLaunchGoesToTheMainScreenWithItsFourTabs() throws Exception {
        Activity reached = AppLaunch.startFromLauncher(true);
        assertEquals(MainActivity.class, reached.getClass());
        // The tab layout is found by a raw view id; it must hold four tabs, the first titled with
        // the profile string and the fourth with the videos string.
        TabLayout tabs = reached.findViewById(2131362410);
        assertEquals(4, tabs.getTabCount());
        assertEquals(reached.getString(R.string.profile), tabs.getTabAt(0).getText().toString());
        assertEquals(reached.getString(R.string.videos), tabs.getTabAt(3).getText().toString());
    }
}
