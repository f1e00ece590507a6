/*
 * Supplies the pages of an onboarding ViewPager. The constructor builds four argument bundles,
 * each holding title, desc, image and color values, but stores only one fragment and one title.
 * getCount therefore reports a single page, and through it only the first bundle is ever attached.
 * getItem returns the one OnboardingFragment created at construction, with its arguments set to
 * the bundle at the given index.
 */
package app.onboarding4;

import java.util.Arrays;
import java.util.Collections;

import android.os.Bundle;

import java.util.List;

import valrovel.com.mindset_achieveyourgoals.start.AboutMindSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class OnboardingPagerAdapter extends FragmentPagerAdapter {
    public final List<OnboardingFragment> fragments;
    public final List<Bundle> pages;
    public final List<String> titles;

    public OnboardingPagerAdapter(FragmentManager fragmentRegistry, AboutMindSet aboutMindSet) {
        super(fragmentRegistry);
        Bundle[] bundles = new Bundle[4];
        Bundle bundle = new Bundle();
        bundles[0] = bundle;
        bundle.putString("title", "Manifest app");
        bundle.putString("desc", "It will help you create and manifest burning desires, feel more positive and optimistic.");
        bundle.putInt("imgId", 2131231168);
        bundle.putInt("color", 2131100509);
        Bundle bundle1 = new Bundle();
        bundles[1] = bundle1;
        bundle1.putString("title", "Acquire Positive mindset");
        bundle1.putString("desc", "By following the daily practices given here you'll be able to acquire a positive mindset.");
        bundle1.putInt("imgId", 2131231119);
        bundle1.putInt("color", 2131100511);
        Bundle bundle2 = new Bundle();
        bundles[2] = bundle2;
        bundle2.putString("title", "Give your best!");
        bundle2.putString("desc", "Give your best and do the practices given here daily with FAITH. You're all set to achieve your biggest goal.");
        bundle2.putInt("imgId", 2131231119);
        bundle2.putInt("color", 2131100509);
        Bundle bundle3 = new Bundle();
        bundles[3] = bundle3;
        bundle3.putString("title", "Give your best!");
        bundle3.putString("desc", "Give your best, and do the practices given here daily with FAITH. You're all set to achieve your biggest goal.");
        bundle3.putInt("imgId", 2131231119);
        bundle3.putInt("color", 2131100509);
        // Arrays.asList gives a fixed-size list backed by the array, so pages cannot grow after
        // this.
        this.pages = Arrays.asList(bundles);
        // Both singleton lists are immutable. Adding a page means replacing the fragments list and
        // the titles list together, because getCount and getPageTitle index them in parallel.
        this.fragments = Collections.singletonList(new OnboardingFragment());
        this.titles = Collections.singletonList("One");
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final int getCount() {
        // The count comes from fragments alone, so titles and pages need at least as many entries,
        // or getPageTitle and getItem throw IndexOutOfBoundsException.
        return this.fragments.size();
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final CharSequence getPageTitle(int index) {
        return this.titles.get(index);
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final Fragment getItem(int index) {
        OnboardingFragment onboardingFragment = this.fragments.get(index);
        // Hands back the stored instance rather than a new one, after replacing its arguments with
        // the page bundle for this index.
        onboardingFragment.setArguments(this.pages.get(index));
        return onboardingFragment;
    }
}
