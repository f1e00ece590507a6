/*
 * Turns an integer selector and one captured object into a single deferred action run through
 * Kotlin's Function0 interface. Most branches inflate a screen's layout with the captured
 * activity's LayoutInflater. They then look up each required child view by id and return a
 * generated binding object, or throw a NullPointerException naming the first missing id. The other
 * branches redraw a view, show a permission dialog, create a Play in-app review manager or open a
 * system settings screen, and return Unit.INSTANCE; the review branch instead returns the manager
 * or null. The instance keeps no mutable state, so each invoke() call builds its views afresh from
 * the two final fields.
 */
package app.binding;

import layouts.IncludeBinding;

import androidx.viewbinding.ViewBindings;

import app.goals.ProfileFragment;

import app.onboarding3.ReminderHelper;


import app.databinding.OnboardingBinding;
import app.databinding.ScrollCardTextBinding;
import app.databinding.EditFrameBinding;
import app.databinding.ToolbarEditBinding;
import app.databinding.PagerBinding;
import app.databinding.MediaControlsBinding;
import app.databinding.ShimmerBinding;
import app.databinding.IndicatorTabBinding;
import app.databinding.FormBinding;
import app.databinding.PickAffirmationBinding;
import app.databinding.SettingsBinding;
import app.databinding.ActivityShowBinding;
import app.databinding.SplashBinding;
import app.databinding.UnlockLessonBinding;

import app.databinding.ListFooterBinding;
import app.databinding.ScrollButtonBinding;
import app.databinding.ListBinding;



import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.belnezo.supergradienttextview.GradientTextView;


import valrovel.com.mindset_achieveyourgoals.ActivityShowFragment;
import valrovel.com.mindset_achieveyourgoals.AddNewGoal;
import valrovel.com.mindset_achieveyourgoals.AddNewItemActivity;
import valrovel.com.mindset_achieveyourgoals.EditAffirmationActivity;
import valrovel.com.mindset_achieveyourgoals.EditGoalActivity;
import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.MediaActivity;
import valrovel.com.mindset_achieveyourgoals.UnlockLessonActivity;
import valrovel.com.mindset_achieveyourgoals.achieved_goals.AchievedGoalsActivity;
import valrovel.com.mindset_achieveyourgoals.achieved_goals.GoalListActivity;
import valrovel.com.mindset_achieveyourgoals.affirmation.NewAddAffirmation;
import valrovel.com.mindset_achieveyourgoals.affirmation.PickAffirmation;
import valrovel.com.mindset_achieveyourgoals.congratulations.CongratulateActivity;
import valrovel.com.mindset_achieveyourgoals.fragmentspack.FragmentHolder;
import valrovel.com.mindset_achieveyourgoals.remove_ads.AdsRemoved;
import valrovel.com.mindset_achieveyourgoals.remove_ads.LifeTimeFreeOfferActivity;
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;
import valrovel.com.mindset_achieveyourgoals.settings.SettingsActivity;
import valrovel.com.mindset_achieveyourgoals.splashscreen.SplashScreen;
import valrovel.com.mindset_achieveyourgoals.utils.NonScrollableExpandableListView;


import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import me.relex.circleindicator.CircleIndicator3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

/**
 * Deferred actions selected by classId: view binding inflaters for the app's screens and a few
 * small actions. The WorkManager cases (22 and the default) are moved aside to pending/.
 */
public final class ViewBindingFactory implements Function0 {
    /**
     * Selects which branch of invoke() runs; values 0 to 21 have their own case.
     */
    public final int classId;
    /**
     * The single receiver for the chosen branch. Its runtime type must match what that case casts
     * it to (a View for 0, a Context for 21, the named activity or fragment otherwise), or invoke()
     * throws ClassCastException.
     */
    public final Object captured;

    /**
     * Stores both values without checking them. A classId outside the switch is accepted here too;
     * it later makes invoke() do nothing and return Unit.INSTANCE.
     */
    public ViewBindingFactory(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    /**
     * Implements Function0.invoke(), so a caller holding this object as a Kotlin () -> Any? lambda
     * runs the branch picked by classId. The result type depends on the branch: a binding for the
     * inflating cases, a ReviewManager or null for 13, and Unit.INSTANCE for the action cases and
     * for any unmatched classId. Nothing is cached between calls, so each inflating call creates a
     * new, detached view hierarchy.
     */
    @Override
    public final Object invoke() {
        // inflate, frameLayout and bottomSheet are declared once for the whole switch. Each branch
        // that uses one of them assigns it before reading it, so no value leaks from one branch
        // into another.
        View inflate;
        FrameLayout frameLayout;
        // i10 through i13 are preset to the id that some branches report when their first lookup
        // fails. They are locals, so a value changed during one call never carries into the next.
        // Only case 17 uses i10, and it overwrites the preset before its first lookup.
        int i10 = 2131362851;
        View bottomSheet;
        // captured is read once into obj; every branch casts obj to the type it expects, which is
        // where a mismatched classId and receiver pair fails.
        Object obj = this.captured;
        // Default failure id for case 20. It stays in place when that branch's first lookup
        // succeeds and its second fails, and it equals the id of that second lookup, so the
        // message still names the right view.
        int i11 = 2131362809;
        // Default failure id for case 8, equal to that branch's first lookup id. The branch
        // changes it only after the first lookup has passed.
        int i12 = 2131362382;
        // Shared default for cases 9 and 10, which both look up this same id first. Each branch
        // then moves i13 along its own chain of ids.
        int i13 = 2131362117;
        // Returned by every branch that only performs a side effect, and by the fall-through after
        // the switch.
        Unit unit = Unit.INSTANCE;
        // Stays null for case 13 when the fragment has no Context, and that null is then the
        // return value.
        ReviewManager clientWrapper = null;
        // Branches are independent: none falls through into another, and every one either returns
        // or throws.
        switch (this.classId) {
            case 0: {
                View view = (View) obj;
                // Throws NullPointerException, with the Kotlin parameter name in its message, if
                // captured is null. The check runs before any call on the view.
                Intrinsics.checkNotNullParameter(view, "$this_viewProperty");
                // Only marks the view as needing a redraw on the next frame; no value other than
                // Unit comes back.
                view.invalidate();
                return unit;
            }
            case 1: {
                // Inflating with a null root and attachToRoot false yields a detached hierarchy.
                // The layout_ attributes of its root element are not applied against any parent,
                // and attaching the root is left to whoever receives the binding.
                inflate = ((ActivityShowFragment) obj).getLayoutInflater().inflate(2131558463, null, false);
                // ViewBindings.findChildViewById searches below the inflated root and returns null
                // when no descendant carries the id. Every null check in this method relies on
                // that.
                AdView adView = (AdView) ViewBindings.findChildViewById(inflate, 2131361876);
                // The AdView must exist under this id even though the binding gets only the root.
                // A layout without it therefore fails here rather than when the ad is later used.
                if (adView == null) {
                    // getResourceName turns the id into its package:type/entry form for the
                    // message. It throws Resources.NotFoundException if the id is not a known
                    // resource.
                    String resourceName = inflate.getResources().getResourceName(2131361876);
                    // This mirrors the exception generated view bindings throw for a missing
                    // required view, so a caller sees the same message text whichever path built
                    // the binding.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The cast requires the layout's root element to be a ConstraintLayout. A
                // different root type raises ClassCastException at this point.
                return new ActivityShowBinding((ConstraintLayout) inflate);
            }
            case 2: {
                // Delegates to the generated static inflate on ToolbarEditBinding, which performs
                // its own lookups and its own missing-view check.
                return ToolbarEditBinding.inflate(((AddNewGoal) obj).getLayoutInflater());
            }
            case 3: {
                // Hands the activity to ReminderHelper and ignores anything it produces. The
                // branch result is Unit regardless of what the helper does.
                ReminderHelper.showPermissionDialog((AddNewItemActivity) obj);
                return unit;
            }
            case 4: {
                inflate = ((EditAffirmationActivity) obj).getLayoutInflater().inflate(2131558441, null, false);
                // Every inflating branch follows this pattern: a local holds the id about to be
                // looked up, is reassigned before each lookup, and is read after the nested ifs
                // only when a lookup returned null. Example: if the EditText exists but the button
                // at 2131362192 does not, i14 is 2131362192 when control reaches the throw.
                int i14 = 2131362109;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131362109);
                if (editText != null) {
                    i14 = 2131362192;
                    FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, 2131362192);
                    if (floatingActionButton != null) {
                        i14 = 2131362218;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362218);
                        if (frameLayout2 != null) {
                            i14 = 2131362700;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362700);
                            if (textView != null) {
                                // Built only once every lookup above has succeeded, so none of the
                                // views passed in is null.
                                return new EditFrameBinding((ConstraintLayout) inflate, editText, floatingActionButton, frameLayout2);
                            }
                        }
                    }
                }
                // Reached only by falling out of the nested ifs, so i14 holds the id of the first
                // lookup that came back null.
                String resourceName = inflate.getResources().getResourceName(i14);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 5: {
                // Uses the same generated inflate as case 2, so the two activities share one
                // layout and one binding class.
                return ToolbarEditBinding.inflate(((EditGoalActivity) obj).getLayoutInflater());
            }
            case 6: {
                // Ten lookups are chained here. The first failure ends the chain, so views after
                // it are never searched for and cannot affect the message.
                inflate = ((MainActivity) obj).getLayoutInflater().inflate(2131558452, null, false);
                int i15 = 2131362056;
                // The CardView is looked up first, so a layout missing it reports 2131362056 even
                // if other views are also absent.
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, 2131362056);
                if (cardView != null) {
                    i15 = 2131362299;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362299);
                    if (imageView != null) {
                        i15 = 2131362307;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362307);
                        if (imageView2 != null) {
                            i15 = 2131362308;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362308);
                            if (imageView3 != null) {
                                i15 = 2131362310;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362310);
                                if (imageView4 != null) {
                                    i15 = 2131362311;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362311);
                                    if (imageView5 != null) {
                                        i15 = 2131362335;
                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362335);
                                        if (imageView6 != null) {
                                            i15 = 2131362352;
                                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362352);
                                            if (imageView7 != null) {
                                                i15 = 2131362410;
                                                // The tab strip and the pager come last in the
                                                // chain. A layout lacking only these still fails,
                                                // with i15 set to whichever of the two was looked up
                                                // when the null appeared.
                                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, 2131362410);
                                                if (tabLayout != null) {
                                                    i15 = 2131362412;
                                                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, 2131362412);
                                                    if (viewPager != null) {
                                                        // Only the root goes through the ConstraintLayout
                                                        // cast here. Each child was already cast at its own
                                                        // lookup, and that cast throws ClassCastException if
                                                        // the view under the id has an unrelated class.
                                                        return new IndicatorTabBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, tabLayout, viewPager);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i15);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 7: {
                // This layout mixes plain views with an included sub-layout, which gets a binding
                // of its own.
                inflate = ((MediaActivity) obj).getLayoutInflater().inflate(2131558446, null, false);
                int i16 = 2131361941;
                Button button = (Button) ViewBindings.findChildViewById(inflate, 2131361941);
                if (button != null) {
                    i16 = 2131361945;
                    Button button2 = (Button) ViewBindings.findChildViewById(inflate, 2131361945);
                    if (button2 != null) {
                        i16 = 2131362062;
                        CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, 2131362062);
                        if (cardView2 != null) {
                            i16 = 2131362350;
                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362350);
                            if (imageView8 != null) {
                                i16 = 2131362382;
                                // The included layout is fetched as a plain View and handed to
                                // IncludeBinding.bind. The views inside the include are therefore
                                // resolved by that class, not by this chain.
                                View findChildViewById = ViewBindings.findChildViewById(inflate, 2131362382);
                                if (findChildViewById != null) {
                                    IncludeBinding bind = IncludeBinding.bind(findChildViewById);
                                    i16 = 2131362551;
                                    // This lookup runs only after IncludeBinding.bind has
                                    // returned, so the include is bound before the rest of the
                                    // chain continues.
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131362551);
                                    if (progressBar != null) {
                                        i16 = 2131362607;
                                        // Declared as AppCompatSeekBar, so the view under this id
                                        // must be that class or a subclass. Case 18 reads the same
                                        // id as a plain SeekBar, which AppCompatSeekBar also
                                        // satisfies.
                                        AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(inflate, 2131362607);
                                        if (seekBar != null) {
                                            i16 = 2131362776;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362776);
                                            if (textView2 != null) {
                                                i16 = 2131362780;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362780);
                                                if (textView3 != null) {
                                                    i16 = 2131362808;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362808);
                                                    if (textView4 != null) {
                                                        i16 = 2131362812;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131362812);
                                                        if (textView5 != null) {
                                                            // The binding receives the IncludeBinding, not the
                                                            // raw include View, so code using it reaches the
                                                            // included views through that nested binding.
                                                            return new MediaControlsBinding((ConstraintLayout) inflate, button, button2, imageView8, bind, progressBar, seekBar, textView2, textView3, textView4, textView5);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: with both buttons, the card and the image present but the include
                // absent, i16 was last set to 2131362382 and the message names that id.
                String resourceName = inflate.getResources().getResourceName(i16);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 8: {
                inflate = ((UnlockLessonActivity) obj).getLayoutInflater().inflate(2131558468, null, false);
                // Uses the same include id and IncludeBinding as case 7. Here the preset i12
                // already holds that id, so no assignment precedes the lookup.
                bottomSheet = ViewBindings.findChildViewById(inflate, 2131362382);
                if (bottomSheet != null) {
                    IncludeBinding include = IncludeBinding.bind(bottomSheet);
                    // The list lookup happens after the include is bound, and i12 has not been
                    // moved for it yet.
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362583);
                    if (recyclerView != null) {
                        return new UnlockLessonBinding((ConstraintLayout) inflate, include, recyclerView);
                    }
                    // Set only after the RecyclerView lookup returned null, so the message names
                    // the list. If the include lookup failed instead, i12 keeps its preset value.
                    i12 = 2131362583;
                }
                String resourceName = inflate.getResources().getResourceName(i12);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 9: {
                // The root here is cast to FrameLayout, unlike the ConstraintLayout roots of most
                // other branches.
                inflate = ((AchievedGoalsActivity) obj).getLayoutInflater().inflate(2131558429, null, false);
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362117);
                if (linearLayout != null) {
                    // i13 is moved only after the lookup it was preset for has succeeded, keeping
                    // the error id aligned with the lookup that actually failed.
                    i13 = 2131362187;
                    FloatingActionButton floatingActionButton2 = (FloatingActionButton) ViewBindings.findChildViewById(inflate, 2131362187);
                    if (floatingActionButton2 != null) {
                        i13 = 2131362395;
                        ListView listView = (ListView) ViewBindings.findChildViewById(inflate, 2131362395);
                        if (listView != null) {
                            i13 = 2131362771;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131362771);
                            if (textView6 != null) {
                                return new ListFooterBinding((FrameLayout) inflate, linearLayout, floatingActionButton2, listView, textView6);
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i13);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 10: {
                // Looks up the same first id as case 9, so the shared preset i13 serves both
                // branches; only the list id differs.
                inflate = ((GoalListActivity) obj).getLayoutInflater().inflate(2131558450, null, false);
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362117);
                if (linearLayout2 != null) {
                    i13 = 2131362396;
                    ListView listView2 = (ListView) ViewBindings.findChildViewById(inflate, 2131362396);
                    if (listView2 != null) {
                        // Only the root and the list reach this binding. The LinearLayout lookup
                        // above still has to succeed for control to get here.
                        return new ListBinding((FrameLayout) inflate, listView2);
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i13);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 11: {
                // The root of this layout must be a ScrollView, as the cast in the return
                // statement requires.
                inflate = ((NewAddAffirmation) obj).getLayoutInflater().inflate(2131558453, null, false);
                int i18 = 2131362035;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362035);
                if (frameLayout3 != null) {
                    i18 = 2131362105;
                    EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, 2131362105);
                    if (editText2 != null) {
                        i18 = 2131362211;
                        FloatingActionButton floatingActionButton3 = (FloatingActionButton) ViewBindings.findChildViewById(inflate, 2131362211);
                        if (floatingActionButton3 != null) {
                            i18 = 2131362217;
                            // Four FrameLayout ids follow in a row. Each is still checked on its
                            // own, so a failure names exactly which one is missing.
                            FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362217);
                            if (frameLayout4 != null) {
                                i18 = 2131362281;
                                FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362281);
                                if (frameLayout5 != null) {
                                    i18 = 2131362284;
                                    FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362284);
                                    if (frameLayout6 != null) {
                                        i18 = 2131362443;
                                        FrameLayout frameLayout7 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362443);
                                        if (frameLayout7 != null) {
                                            i18 = 2131362705;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131362705);
                                            if (textView7 != null) {
                                                // The binding receives views in the order they were
                                                // looked up, starting with the root.
                                                return new FormBinding((ScrollView) inflate, frameLayout3, editText2, floatingActionButton3, frameLayout4, frameLayout5, frameLayout6, frameLayout7);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i18);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 12: {
                // Three required views. If the ListView is absent, the message names 2131362538,
                // the value i19 holds at that point.
                inflate = ((PickAffirmation) obj).getLayoutInflater().inflate(2131558456, null, false);
                int i19 = 2131362186;
                FloatingActionButton floatingActionButton4 = (FloatingActionButton) ViewBindings.findChildViewById(inflate, 2131362186);
                if (floatingActionButton4 != null) {
                    i19 = 2131362538;
                    ListView listView3 = (ListView) ViewBindings.findChildViewById(inflate, 2131362538);
                    if (listView3 != null) {
                        i19 = 2131362726;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, 2131362726);
                        if (toolbar != null) {
                            return new PickAffirmationBinding((ConstraintLayout) inflate, floatingActionButton4, listView3, toolbar);
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i19);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 13: {
                // getContext() returns null when the fragment is not attached to a host. In that
                // case no manager is created and the branch returns null instead of Unit.
                Context context = ((ProfileFragment) obj).getContext();
                if (context != null) {
                    // Prefers the application context, which outlives the fragment and its
                    // activity. Falls back to the fragment's own context when
                    // getApplicationContext() returns null.
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext == null) {
                        applicationContext = context;
                    }
                    // This branch keeps no reference to the created manager, so any reuse across
                    // calls is up to the caller.
                    clientWrapper = ReviewManagerFactory.create(applicationContext);
                }
                // Unlike the other non-inflating branches, the result here is the manager or null,
                // never Unit.
                return clientWrapper;
            }
            case 14: {
                inflate = ((CongratulateActivity) obj).getLayoutInflater().inflate(2131558432, null, false);
                int i20 = 2131361961;
                // The button comes first in the chain, so a layout missing several views reports
                // the button's id before any card or text id.
                Button button3 = (Button) ViewBindings.findChildViewById(inflate, 2131361961);
                if (button3 != null) {
                    i20 = 2131361986;
                    CardView cardView3 = (CardView) ViewBindings.findChildViewById(inflate, 2131361986);
                    if (cardView3 != null) {
                        i20 = 2131362076;
                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131362076);
                        if (textView8 != null) {
                            i20 = 2131362274;
                            TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, 2131362274);
                            if (textView9 != null) {
                                i20 = 2131362721;
                                TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, 2131362721);
                                if (textView10 != null) {
                                    // ScrollCardTextBinding takes a ScrollView root, the same root
                                    // type required in cases 11 and 16.
                                    return new ScrollCardTextBinding((ScrollView) inflate, button3, cardView3, textView8, textView9, textView10);
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i20);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 15: {
                // Three lookups under a FrameLayout root, each one's id recorded in i21 before it
                // runs.
                inflate = ((FragmentHolder) obj).getLayoutInflater().inflate(2131558445, null, false);
                int i21 = 2131361874;
                // Assigns the method-level frameLayout local, which no other branch touches. Its
                // id 2131361874 is also i21's preset, so a failure here reports it directly.
                frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131361874);
                if (frameLayout != null) {
                    i21 = 2131361875;
                    AdView adView2 = (AdView) ViewBindings.findChildViewById(inflate, 2131361875);
                    if (adView2 != null) {
                        i21 = 2131362835;
                        ViewPager viewPager1 = (ViewPager) ViewBindings.findChildViewById(inflate, 2131362835);
                        if (viewPager1 != null) {
                            // The root cast is FrameLayout; the nested FrameLayout and the pager
                            // are handed over with it.
                            return new PagerBinding((FrameLayout) inflate, frameLayout, viewPager1);
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i21);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 16: {
                inflate = ((AdsRemoved) obj).getLayoutInflater().inflate(2131558431, null, false);
                int i22 = 2131361959;
                Button button4 = (Button) ViewBindings.findChildViewById(inflate, 2131361959);
                if (button4 != null) {
                    i22 = 2131362313;
                    ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362313);
                    if (imageView9 != null) {
                        i22 = 2131362765;
                        TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, 2131362765);
                        if (textView11 != null) {
                            return new ScrollButtonBinding((ScrollView) inflate, button4, imageView9, textView11);
                        }
                    }
                }
                // Example: with the button and image present but the text at 2131362765 missing,
                // i22 holds 2131362765 when the throw runs.
                String resourceName = inflate.getResources().getResourceName(i22);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 17: {
                // A chain of eleven required views under a NestedScrollView root, ending with a
                // ViewPager2.
                inflate = ((LifeTimeFreeOfferActivity) obj).getLayoutInflater().inflate(2131558451, null, false);
                // Replaces the preset 2131362851 before any lookup. i10 is set back to that same
                // value just before the last lookup.
                i10 = 2131361953;
                Button button5 = (Button) ViewBindings.findChildViewById(inflate, 2131361953);
                if (button5 != null) {
                    i10 = 2131362019;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362019);
                    if (constraintLayout != null) {
                        i10 = 2131362277;
                        // A ConstraintLayout Group only controls the visibility of the views it
                        // references. It is still looked up by id like any other child and must be
                        // present.
                        Group group = (Group) ViewBindings.findChildViewById(inflate, 2131362277);
                        if (group != null) {
                            i10 = 2131362334;
                            ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362334);
                            if (imageView10 != null) {
                                i10 = 2131362345;
                                ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362345);
                                if (imageView11 != null) {
                                    i10 = 2131362624;
                                    // The cast requires the view under this id to be the shimmer
                                    // library's ShimmerFrameLayout or a subclass of it.
                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, 2131362624);
                                    if (shimmerFrameLayout != null) {
                                        i10 = 2131362792;
                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, 2131362792);
                                        if (textView12 != null) {
                                            i10 = 2131362793;
                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, 2131362793);
                                            if (textView13 != null) {
                                                i10 = 2131362794;
                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate, 2131362794);
                                                if (textView14 != null) {
                                                    i10 = 2131362817;
                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate, 2131362817);
                                                    if (textView15 != null) {
                                                        i10 = 2131362833;
                                                        // Kept as a plain View, so any view class passes
                                                        // this check as long as the id exists below the
                                                        // root.
                                                        View childView = ViewBindings.findChildViewById(inflate, 2131362833);
                                                        if (childView != null) {
                                                            i10 = 2131362851;
                                                            ViewPager2 offerPager = (ViewPager2) ViewBindings.findChildViewById(inflate, 2131362851);
                                                            if (offerPager != null) {
                                                                // The cast requires a NestedScrollView root; the
                                                                // ViewPager2 goes in as the last argument.
                                                                return new ShimmerBinding((NestedScrollView) inflate, button5, constraintLayout, group, imageView10, shimmerFrameLayout, textView12, textView15, childView, offerPager);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Because each assignment comes before its lookup, a missing pager leaves i10 at
                // 2131362851, the same value it was preset to.
                String resourceName = inflate.getResources().getResourceName(i10);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 18: {
                // This branch requires twenty-seven views, the most of any case. The error id is
                // the only sign of which one is absent, so each lookup keeps its assignment to i23
                // in front of it.
                inflate = ((SubscriptionActivity) obj).getLayoutInflater().inflate(2131558563, null, false);
                int i23 = 2131361942;
                Button button6 = (Button) ViewBindings.findChildViewById(inflate, 2131361942);
                if (button6 != null) {
                    i23 = 2131361943;
                    Button button7 = (Button) ViewBindings.findChildViewById(inflate, 2131361943);
                    if (button7 != null) {
                        i23 = 2131361946;
                        Button button8 = (Button) ViewBindings.findChildViewById(inflate, 2131361946);
                        if (button8 != null) {
                            i23 = 2131361948;
                            ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(inflate, 2131361948);
                            if (imageView12 != null) {
                                i23 = 2131361954;
                                Button button9 = (Button) ViewBindings.findChildViewById(inflate, 2131361954);
                                if (button9 != null) {
                                    i23 = 2131361955;
                                    Button button10 = (Button) ViewBindings.findChildViewById(inflate, 2131361955);
                                    if (button10 != null) {
                                        i23 = 2131362017;
                                        // The cast requires a CircleIndicator3 under this id; any
                                        // other class raises ClassCastException before the null
                                        // check.
                                        CircleIndicator3 circleIndicator3 = (CircleIndicator3) ViewBindings.findChildViewById(inflate, 2131362017);
                                        if (circleIndicator3 != null) {
                                            i23 = 2131362060;
                                            CardView cardView4 = (CardView) ViewBindings.findChildViewById(inflate, 2131362060);
                                            if (cardView4 != null) {
                                                i23 = 2131362061;
                                                CardView cardView5 = (CardView) ViewBindings.findChildViewById(inflate, 2131362061);
                                                if (cardView5 != null) {
                                                    i23 = 2131362181;
                                                    // NonScrollableExpandableListView comes from the
                                                    // app's utils package; the cast accepts that class
                                                    // or a subclass.
                                                    NonScrollableExpandableListView nonScrollableExpandableListView = (NonScrollableExpandableListView) ViewBindings.findChildViewById(inflate, 2131362181);
                                                    if (nonScrollableExpandableListView != null) {
                                                        i23 = 2131362276;
                                                        Group group2 = (Group) ViewBindings.findChildViewById(inflate, 2131362276);
                                                        if (group2 != null) {
                                                            i23 = 2131362351;
                                                            ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362351);
                                                            if (imageView13 != null) {
                                                                i23 = 2131362585;
                                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362585);
                                                                if (recyclerView2 != null) {
                                                                    i23 = 2131362607;
                                                                    // From here several lookups are only tested for null
                                                                    // and never stored. Each view must exist for the
                                                                    // binding to be built, but no reference to it is
                                                                    // kept.
                                                                    if (((SeekBar) ViewBindings.findChildViewById(inflate, 2131362607)) != null) {
                                                                        i23 = 2131362766;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362766)) != null) {
                                                                            i23 = 2131362767;
                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362767)) != null) {
                                                                                i23 = 2131362768;
                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362768)) != null) {
                                                                                    i23 = 2131362786;
                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362786)) != null) {
                                                                                        i23 = 2131362787;
                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362787)) != null) {
                                                                                            i23 = 2131362788;
                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362788)) != null) {
                                                                                                i23 = 2131362806;
                                                                                                TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate, 2131362806);
                                                                                                if (textView16 != null) {
                                                                                                    i23 = 2131362809;
                                                                                                    TextView textView17 = (TextView) ViewBindings.findChildViewById(inflate, 2131362809);
                                                                                                    if (textView17 != null) {
                                                                                                        i23 = 2131362814;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362814)) != null) {
                                                                                                            i23 = 2131362833;
                                                                                                            // Kept as a plain View, so whatever class the layout
                                                                                                            // declares under 2131362833 passes. Case 17 reads
                                                                                                            // the same id the same way.
                                                                                                            View childView2 = ViewBindings.findChildViewById(inflate, 2131362833);
                                                                                                            if (childView2 != null) {
                                                                                                                i23 = 2131362851;
                                                                                                                // Three ViewPager2 ids follow in a row, and the
                                                                                                                // error id moves with each. A layout holding only
                                                                                                                // the first two therefore reports 2131362853.
                                                                                                                ViewPager2 viewpagerOnboarding = (ViewPager2) ViewBindings.findChildViewById(inflate, 2131362851);
                                                                                                                if (viewpagerOnboarding != null) {
                                                                                                                    i23 = 2131362852;
                                                                                                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, 2131362852);
                                                                                                                    if (viewPager2 != null) {
                                                                                                                        i23 = 2131362853;
                                                                                                                        ViewPager2 viewPager22 = (ViewPager2) ViewBindings.findChildViewById(inflate, 2131362853);
                                                                                                                        if (viewPager22 != null) {
                                                                                                                            // Fifteen arguments, root first. The binding is
                                                                                                                            // built only when all twenty-seven lookups above
                                                                                                                            // have succeeded.
                                                                                                                            return new OnboardingBinding((NestedScrollView) inflate, button6, button7, imageView12, button9, button10, circleIndicator3, nonScrollableExpandableListView, recyclerView2, textView16, textView17, childView2, viewpagerOnboarding, viewPager2, viewPager22);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if everything through the RecyclerView exists but the SeekBar does not,
                // i23 was last set to 2131362607 and the message names that id.
                String resourceName = inflate.getResources().getResourceName(i23);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 19: {
                // A RelativeLayout root with seventeen required views, mostly CardViews plus two
                // SwitchCompat toggles.
                inflate = ((SettingsActivity) obj).getLayoutInflater().inflate(2131558462, null, false);
                int i24 = 2131361798;
                CardView cardView6 = (CardView) ViewBindings.findChildViewById(inflate, 2131361798);
                if (cardView6 != null) {
                    i24 = 2131361800;
                    CardView cardView7 = (CardView) ViewBindings.findChildViewById(inflate, 2131361800);
                    if (cardView7 != null) {
                        i24 = 2131361904;
                        TextView textView18 = (TextView) ViewBindings.findChildViewById(inflate, 2131361904);
                        if (textView18 != null) {
                            i24 = 2131361980;
                            CardView cardView8 = (CardView) ViewBindings.findChildViewById(inflate, 2131361980);
                            if (cardView8 != null) {
                                i24 = 2131361987;
                                CardView cardView9 = (CardView) ViewBindings.findChildViewById(inflate, 2131361987);
                                if (cardView9 != null) {
                                    i24 = 2131361988;
                                    CardView cardView10 = (CardView) ViewBindings.findChildViewById(inflate, 2131361988);
                                    if (cardView10 != null) {
                                        i24 = 2131362001;
                                        FrameLayout frameLayout8 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362001);
                                        if (frameLayout8 != null) {
                                            // Lookups here do not follow ascending id order:
                                            // 2131361993 comes after 2131362001. The error id
                                            // therefore reflects lookup order, not numeric order.
                                            i24 = 2131361993;
                                            CardView cardView11 = (CardView) ViewBindings.findChildViewById(inflate, 2131361993);
                                            if (cardView11 != null) {
                                                i24 = 2131361994;
                                                CardView cardView12 = (CardView) ViewBindings.findChildViewById(inflate, 2131361994);
                                                if (cardView12 != null) {
                                                    i24 = 2131361995;
                                                    CardView cardView13 = (CardView) ViewBindings.findChildViewById(inflate, 2131361995);
                                                    if (cardView13 != null) {
                                                        i24 = 2131362038;
                                                        FloatingActionButton floatingActionButton5 = (FloatingActionButton) ViewBindings.findChildViewById(inflate, 2131362038);
                                                        if (floatingActionButton5 != null) {
                                                            i24 = 2131362065;
                                                            CardView cardView14 = (CardView) ViewBindings.findChildViewById(inflate, 2131362065);
                                                            if (cardView14 != null) {
                                                                i24 = 2131362357;
                                                                ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362357);
                                                                if (imageView14 != null) {
                                                                    i24 = 2131362450;
                                                                    FrameLayout frameLayout9 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362450);
                                                                    if (frameLayout9 != null) {
                                                                        i24 = 2131362668;
                                                                        // Both toggles must be SwitchCompat, the AppCompat
                                                                        // switch widget, or the cast at their lookup throws.
                                                                        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, 2131362668);
                                                                        if (switchCompat != null) {
                                                                            i24 = 2131362669;
                                                                            SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(inflate, 2131362669);
                                                                            if (switchCompat2 != null) {
                                                                                i24 = 2131362718;
                                                                                CardView cardView15 = (CardView) ViewBindings.findChildViewById(inflate, 2131362718);
                                                                                if (cardView15 != null) {
                                                                                    // The cast succeeds only if the layout's root is a
                                                                                    // RelativeLayout or a subclass of it.
                                                                                    return new SettingsBinding((RelativeLayout) inflate, cardView6, cardView7, cardView8, cardView9, frameLayout8, cardView11, cardView12, cardView13, floatingActionButton5, frameLayout9, switchCompat, switchCompat2);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i24);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 20: {
                // Two lookups guard a binding that takes only the root. The message names a
                // different id depending on which lookup failed.
                inflate = ((SplashScreen) obj).getLayoutInflater().inflate(2131558464, null, false);
                ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362342);
                if (imageView15 != null) {
                    // The second required view must be a GradientTextView. If this lookup returns
                    // null, i11 still holds its preset 2131362809, which is this same id.
                    if ((GradientTextView) ViewBindings.findChildViewById(inflate, 2131362809) != null) {
                        return new SplashBinding((ConstraintLayout) inflate);
                    }
                } else {
                    // Set only in the else branch, which runs when the ImageView is missing, so
                    // the message then names 2131362342 instead of the preset.
                    i11 = 2131362342;
                }
                String resourceName = inflate.getResources().getResourceName(i11);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Opens the system settings screen for the REQUEST_SCHEDULE_EXACT_ALARM action, where
            // the user can allow exact alarm scheduling. captured only needs to be a Context.
            // startActivity throws ActivityNotFoundException if no activity handles the action.
            case 21: {
                ((Context) obj).startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"));
                return unit;
            }
        }
        // Reached only when classId matches no case, since every case returns or throws. The call
        // then has no effect and yields Unit.
        return unit;
    }
}
