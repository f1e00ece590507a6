/*
 * Hosts a ViewPager of goal pages. Before inflating anything, it applies a theme chosen from the
 * "dark_mode" preference. It also sets up edge-to-edge display and shows a banner ad when the user
 * is not a pro user. viewPager is assigned near the end of onCreate. goToPage relies on that
 * assignment, and calling it earlier throws the uninitialized-property exception.
 */
package valrovel.com.mindset_achieveyourgoals.fragmentspack;

import app.binding.ViewBindingFactory;

import app.databinding.PagerBinding;

import app.goals.GoalPagerAdapter;

import app.onboarding.AdEventHandler;

import app.onboarding3.ReminderHelper;

import app.lazy.LazyBindingDelegate;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import valrovel.com.mindset_achieveyourgoals.R;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentHolder extends AppCompatActivity {
    public ViewPager viewPager;
    public AdView mAdView;
    public final LazyBindingDelegate bindingLazy;

    public FragmentHolder() {
        bindingLazy = new LazyBindingDelegate(new ViewBindingFactory(15, this));
    }

    /**
     * Animates to the page at the given index of the adapter set in onCreate.
     */
    public final void goToPage(final int pageIndex) {
        ViewPager pager = this.viewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        } else {
            // scroll smoothly to the page
            pager.setCurrentItem(pageIndex, true);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences darkModePrefs = this.getSharedPreferences("dark_mode", 0);
        Intrinsics.checkNotNullExpressionValue(darkModePrefs, "getSharedPreferences(...)");
        SharedPreferences sharedPreferences =darkModePrefs;
        // A missing preference counts as true, so the alternate theme applies by default. setTheme
        // has to run before setContentView so that the inflated views pick the theme up.
        if(sharedPreferences.getBoolean("dark_mode", true)) {
            this.setTheme(2132017453);
        }

        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");

        SharedPreferences initPrefs =getSharedPreferences("dark_mode", 0);
        Intrinsics.checkNotNullExpressionValue(initPrefs, "getSharedPreferences(...)");

        // The fourth argument is true only when dark mode is off, which is the opposite of the
        // flag used to choose the theme.
        ReminderHelper.setupEdgeToEdgeWithDefaults(this, window, ((PagerBinding) bindingLazy.getValue()).root, !initPrefs.getBoolean("dark_mode", true), false, 0, 52);
        this.setContentView(((PagerBinding) this.bindingLazy.getValue()).root);

        // For pro users the ads SDK is never initialized and mAdView stays null.
        if(!ReminderHelper.isProUser(this)) {
            MobileAds.initialize(this);

            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.setAdListener(new AdEventHandler(1, this));
            mAdView.loadAd(adRequest);
        }

        // The pager comes from the same lazily held binding whose root was just set as the content
        // view.
        viewPager = ((PagerBinding) bindingLazy.getValue()).pager;
        var fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        viewPager.setAdapter(new GoalPagerAdapter(fragmentManager, this));

        final ViewPager pager = this.viewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        } else {
            // Keeps up to three pages on each side of the current one alive, so moving to a nearby
            // page does not rebuild its fragment.
            pager.setOffscreenPageLimit(3);
        }
    }
}
