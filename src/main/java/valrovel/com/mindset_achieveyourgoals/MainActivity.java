/*
 * Builds the home screen in onCreate. It sets the dark theme when ReminderHelper reports dark
 * mode, inflates the IndicatorTabBinding, and records one more app opening, copying the stored
 * count into AppSession.openCount. It then fills the pager from GoalPagerAdapter and links the tab
 * strip to it. Each header image either starts an activity or calls ReminderHelper, so the screen
 * keeps no state besides its binding.
 */
package valrovel.com.mindset_achieveyourgoals;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ViewBindingFactory;
import app.databinding.IndicatorTabBinding;
import app.goals.GoalPagerAdapter;
import app.lazy.LazyBindingDelegate;
import app.onboarding3.ReminderHelper;

import utils.AppSession;

import valrovel.com.mindset_achieveyourgoals.achieved_goals.GoalListActivity;
import valrovel.com.mindset_achieveyourgoals.settings.SettingsActivity;

/**
 * The main screen: the Profile, Affirmations, Vision and Videos tabs (GoalPagerAdapter variant 0)
 * under a header whose images open the screens that are reached from here only. Callers may pass
 * daily_practice_done and ux; the profile tab reads them from this activity's intent.
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * Created on the first getValue in onCreate; ViewBindingFactory kind 6 must yield the
     * IndicatorTabBinding that onCreate casts it to.
     */
    public final LazyBindingDelegate binding = new LazyBindingDelegate(new ViewBindingFactory(6, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dark theme must be set before the views are inflated.
        if (ReminderHelper.isDarkMode(this)) {
            setTheme(2132017453);
        }
        super.onCreate(savedInstanceState);
        IndicatorTabBinding binding = (IndicatorTabBinding) this.binding.getValue();
        setContentView(binding.rootView);
        // Counts the app's openings; the profile tab shows interstitials only after the first.
        ReminderHelper.saveAppOpenedCount(this, 0);
        // Reads back the count just saved, so AppSession.openCount holds it for the rest of the
        // process.
        AppSession.openCount = ReminderHelper.getAppOpenedCount(this);
        binding.pager.setAdapter(new GoalPagerAdapter(getSupportFragmentManager(), this));
        // The tab strip builds one tab per adapter page and follows the pager's swipes.
        binding.tabs.setupWithViewPager(binding.pager);
        // The code does not say which header image is which: these four open the screens that
        // nothing else starts, and the paywall as called "from the main activity".
        binding.image1.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
        binding.image2.setOnClickListener(v -> startActivity(new Intent(this, GoalListActivity.class)));
        binding.image3.setOnClickListener(v -> startActivity(new Intent(this, UniversalGoalActivity.class)));
        binding.image4.setOnClickListener(v -> ReminderHelper.openSubscriptionOrOffer(this, true));
    }
}
