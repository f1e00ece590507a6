/*
 * Supplies four fixed pages and their tab titles to a ViewPager, in one of two sets chosen by the
 * constructor. The MainActivity constructor sets variant 0 with profile, affirmations, vision and
 * videos pages and localized titles. The FragmentHolder constructor sets variant 1 with countdown,
 * affirmations, vision board and save-goal pages and literal titles. Each getter switches on
 * variant, but both branches read the same lists.
 */
package app.goals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.manifest.CountdownFrag;
import app.manifest.ManifestFragment;
import app.manifest.VisionFrag;

import java.util.List;

import kotlin.collections.CollectionsKt;

import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.R;
import valrovel.com.mindset_achieveyourgoals.fragmentspack.AffirmationsFrag;
import valrovel.com.mindset_achieveyourgoals.fragmentspack.FragmentHolder;

// Pages for MainActivity (variant 0) or for FragmentHolder (variant 1).
public final class GoalPagerAdapter extends FragmentPagerAdapter {

    public final int variant;
    /**
     * Each fragment instance is created once in the constructor. Entry i here belongs with entry i
     * in titles.
     */
    public final List fragments;
    public final List titles;

    public GoalPagerAdapter(FragmentManager fm, MainActivity context) {
        super(fm);
        this.variant = 0;
        this.fragments = CollectionsKt.listOf(new Fragment[]{new ProfileFragment(), new AffirmationsFragment(), new VisionFragment(), new VideosFragment()});
        this.titles = CollectionsKt.listOf(new String[]{context.getString(R.string.profile), context.getString(R.string.affirmation), context.getString(R.string.vision), context.getString(R.string.videos)});
    }

    public GoalPagerAdapter(FragmentManager fm, FragmentHolder fragmentHolder) {
        super(fm);
        this.variant = 1;
        this.fragments = CollectionsKt.listOf(new Fragment[]{new CountdownFrag(), new AffirmationsFrag(), new VisionFrag(), new ManifestFragment()});
        this.titles = CollectionsKt.listOf(new String[]{"Goal fragment", "Affirmation fragment", "Vision Board", "Save goal"});
    }

    @Override
    public final int getCount() {
        switch (variant) {
            case 0:
                return fragments.size();
            default:
                return fragments.size();
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // A position outside 0 to 3 throws IndexOutOfBoundsException from List.get.
        switch (variant) {
            case 0:
                return (CharSequence) titles.get(position);
            default:
                return (CharSequence) titles.get(position);
        }
    }

    @Override
    public final Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment for that position is already
        // held by the FragmentManager. After the host is recreated, the instance on screen can
        // differ from the one stored here.
        switch (variant) {
            case 0:
                return (Fragment) this.fragments.get(position);
            default:
                return (Fragment) this.fragments.get(position);
        }
    }
}
