/*
 * Screen that inflates the scroll_buttons layout, binds its views by hand and starts loads through
 * a ManifestViewModel coroutine. onCreateView must run first to build binding. onViewCreated then
 * gets the view model, loads the slide animation, requests an interstitial for users without
 * either pro flag, attaches ClickHandler cases 0 to 7 to the buttons and starts the first load.
 * onStart applies the animation. ClickHandler and InterstitialCallback read and write the public
 * fields binding, index and affirmations directly, so these fields are state shared with those
 * classes.
 */
package app.manifest;

import app.billing.FlowContinuation;
import app.billing.ManifestViewModel;

import app.goals.AdLoadCallback;

import app.databinding.ScrollButtonsBinding;

import app.progress.ProgressListener;

import app.onboarding.ResultDispatcher;

import valrovel.com.mindset_achieveyourgoals.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

public final class ManifestFragment extends Fragment {
    /**
     * Holds the interstitial ad; InterstitialCallback sets it to null once the ad has been shown.
     */
    public InterstitialAd affirmations;
    /**
     * binding is set in onCreateView and read through checkNotNull everywhere else, so any use
     * before the view exists throws a NullPointerException.
     */
    public ScrollButtonsBinding binding;
    /**
     * index is passed to the view model on each loadManifest call. It starts at the int default 0,
     * and the start button sets it to 1.
     */
    public int index;
    public final ArrayList items = new ArrayList<>();
    public ManifestViewModel manifestViewModel;
    /**
     * aniSlideUp is loaded from the slide_down animation resource in onViewCreated and attached to
     * the button layout in onStart.
     */
    public Animation aniSlideUp;

    // Shrinks the first view to zero width, then hides it and shows the second view.
    public static void flipViews(View view, View view2) {
        // Both animators target the first view: one takes scaleX from 1 to 0, the other from 0
        // back to 1.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 0.0f});
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.0f, 1.0f});
        // Each half lasts 500 ms. The shrink decelerates, and the restore accelerates and then
        // decelerates.
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setDuration(500);
        objectAnimator2.setDuration(500);
        // Only the shrink starts here. FlipAnimationListener starts the restore and swaps
        // visibility when the shrink ends, so the two halves run one after the other, about 1000
        // ms in total.
        objectAnimator.addListener(new FlipAnimationListener(objectAnimator2, view, view2));
        objectAnimator.start();
    }

    /**
     * Requires manifestViewModel from onViewCreated; without it the call ends in the throw below. index is
     * read once here, so changing it later does not affect a load already started.
     */
    public final void loadManifest() {
        // The view model is copied into a local so the null check and the launch use the same
        // reference.
        ManifestViewModel manifestViewModel2 = this.manifestViewModel;
        if (manifestViewModel2 != null) {
            FragmentActivity requireActivity = requireActivity();
            int i10 = this.index;
            // Both callbacks are built with this fragment and handed to the coroutine together
            // with the activity and the current index.
            ProgressListener progressListener = new ProgressListener(2, this);
            ResultDispatcher resultDispatcher = new ResultDispatcher(4, this);
            // The coroutine runs in the view model's scope, so it is cancelled when the view model
            // is cleared, not when this fragment's view is destroyed. CoroutineStart.DEFAULT
            // schedules it right away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(manifestViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowContinuation(manifestViewModel2, requireActivity, i10, resultDispatcher, progressListener, null));
            return;
        }
        // Reaching this line throws UninitializedPropertyAccessException naming the field; the
        // throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
        throw null;
    }

    /**
     * Needs aniSlideUp from onViewCreated; if it was never loaded the method ends in the throw. The duration
     * is forced to 900 ms whatever the resource says.
     */
    @Override
    public final void onStart() {
        // super.onStart must run, because Fragment throws if a subclass skips it.
        super.onStart();
        ScrollButtonsBinding scrollButtonsBinding = this.binding;
        Intrinsics.checkNotNull(scrollButtonsBinding);
        Animation animation = this.aniSlideUp;
        if (animation != null) {
            animation.setDuration(900);
            // setAnimation only attaches the animation to buttonLayout; it plays when the view is
            // next drawn.
            scrollButtonsBinding.buttonLayout.setAnimation(animation);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("aniSlideUp");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // checkNotNullParameter throws at once if a null view is passed.
        Intrinsics.checkNotNullParameter(view, "view");
        {
            // ViewModelProvider(this) scopes the view model to this fragment, so it survives
            // configuration changes and later loads reuse the same instance.
            this.manifestViewModel = new ViewModelProvider(this).get(ManifestViewModel.class);
            // Loading the animation here, before onStart runs, is what onStart's null check relies
            // on.
            this.aniSlideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
            // Ads are only requested while the fragment is attached and has a context.
            if (isAdded() && getContext() != null) {
                Context requireContext = requireContext();
                // The first pro flag lives in a preference file named by the is_pro_user string,
                // under that same string as its key. Both flags default to false when unset.
                boolean z3 = requireContext.getSharedPreferences(requireContext.getString(R.string.is_pro_user), 0).getBoolean(requireContext.getString(R.string.is_pro_user), false);
                boolean z10 = requireContext.getSharedPreferences("manifest_shared_preference", 0).getBoolean("is_subscription_pro_user", false);
                // An interstitial is requested only when neither flag is true; AdLoadCallback
                // receives this fragment for the result.
                if (!z3 && !z10) {
                    InterstitialAd.load(requireContext, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new AdLoadCallback(2, this));
                }
            }
            // binding must already exist from onCreateView, so this has to run after the view is inflated.
            ScrollButtonsBinding scrollButtonsBinding = this.binding;
            Intrinsics.checkNotNull(scrollButtonsBinding);
            Button button = scrollButtonsBinding.nextButton;
            // The listener numbers follow ClickHandler's cases: 0 flips the top card to the bottom
            // card, and 1 flips the top card to the info card.
            button.setOnClickListener(new ClickHandler(this, 0));
            ScrollButtonsBinding scrollButtonsBinding2 = this.binding;
            Intrinsics.checkNotNull(scrollButtonsBinding2);
            Button button2 = scrollButtonsBinding2.backButton;
            button2.setOnClickListener(new ClickHandler(this, 1));
            ScrollButtonsBinding scrollButtonsBinding3 = this.binding;
            Intrinsics.checkNotNull(scrollButtonsBinding3);
            Button button3 = scrollButtonsBinding3.saveButton;
            // Case 2 hides the bottom card, 3 opens the store listing, and 4 hides the info card.
            button3.setOnClickListener(new ClickHandler(this, 2));
            ScrollButtonsBinding scrollButtonsBinding4 = this.binding;
            Intrinsics.checkNotNull(scrollButtonsBinding4);
            Button button4 = scrollButtonsBinding4.cancelButton;
            button4.setOnClickListener(new ClickHandler(this, 3));
            ScrollButtonsBinding scrollButtonsBinding5 = this.binding;
            Intrinsics.checkNotNull(scrollButtonsBinding5);
            Button button5 = scrollButtonsBinding5.resetButton;
            button5.setOnClickListener(new ClickHandler(this, 4));
            ScrollButtonsBinding scrollButtonsBinding6 = this.binding;
            Intrinsics.checkNotNull(scrollButtonsBinding6);
            Button button6 = scrollButtonsBinding6.skipButton;
            // Case 5 opens SubscriptionActivity, and 6 opens an email chooser.
            button6.setOnClickListener(new ClickHandler(this, 5));
            ScrollButtonsBinding scrollButtonsBinding7 = this.binding;
            Intrinsics.checkNotNull(scrollButtonsBinding7);
            Button button7 = scrollButtonsBinding7.emailButton;
            button7.setOnClickListener(new ClickHandler(this, 6));
            // The first load runs before the start button is wired, so it uses the index held now,
            // 0 unless something else has changed it; pressing start later loads again with 1.
            loadManifest();
            ScrollButtonsBinding scrollButtonsBinding8 = this.binding;
            Intrinsics.checkNotNull(scrollButtonsBinding8);
            Button button8 = scrollButtonsBinding8.startButton;
            // Case 7 sets index to 1 and reloads.
            button8.setOnClickListener(new ClickHandler(this, 7));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.scroll_buttons, viewGroup, false);
        // i10 is updated before each lookup, so that if that view is missing the exception below
        // names it. For example, if info_card is absent, i10 holds R.id.info_card and the message
        // carries that resource name.
        int i10 = R.id.back_button;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.back_button);
        if (button != null) {
            i10 = R.id.next_button;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.next_button);
            if (button2 != null) {
                i10 = R.id.info_card;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.info_card);
                if (cardView != null) {
                    i10 = R.id.labelOne;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.labelOne);
                    if (textView != null) {
                        i10 = R.id.start_button;
                        Button button3 = (Button) ViewBindings.findChildViewById(inflate, R.id.start_button);
                        if (button3 != null) {
                            i10 = R.id.reset_button;
                            Button button4 = (Button) ViewBindings.findChildViewById(inflate, R.id.reset_button);
                            if (button4 != null) {
                                i10 = R.id.skip_button;
                                Button button5 = (Button) ViewBindings.findChildViewById(inflate, R.id.skip_button);
                                if (button5 != null) {
                                    i10 = R.id.save_button;
                                    Button button6 = (Button) ViewBindings.findChildViewById(inflate, R.id.save_button);
                                    if (button6 != null) {
                                        i10 = R.id.top_card;
                                        CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, R.id.top_card);
                                        if (cardView2 != null) {
                                            i10 = R.id.bottom_card;
                                            CardView cardView3 = (CardView) ViewBindings.findChildViewById(inflate, R.id.bottom_card);
                                            if (cardView3 != null) {
                                                i10 = R.id.frameLayout;
                                                // frameLayout must exist but is not kept in the
                                                // binding.
                                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.frameLayout)) != null) {
                                                    i10 = R.id.button_layout;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.button_layout);
                                                    if (linearLayout != null) {
                                                        i10 = R.id.cancel_button;
                                                        Button button7 = (Button) ViewBindings.findChildViewById(inflate, R.id.cancel_button);
                                                        if (button7 != null) {
                                                            i10 = R.id.email_button;
                                                            Button button8 = (Button) ViewBindings.findChildViewById(inflate, R.id.email_button);
                                                            if (button8 != null) {
                                                                i10 = R.id.progressBarone;
                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBarone);
                                                                if (progressBar != null) {
                                                                    i10 = R.id.progressBartwo;
                                                                    ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBartwo);
                                                                    if (progressBar2 != null) {
                                                                        i10 = R.id.progressBarthree;
                                                                        ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBarthree);
                                                                        if (progressBar3 != null) {
                                                                            i10 = R.id.seekBar;
                                                                            // seekBar, like frameLayout, must be present but is
                                                                            // not stored.
                                                                            if (((SeekBar) ViewBindings.findChildViewById(inflate, R.id.seekBar)) != null) {
                                                                                i10 = R.id.labelTwo;
                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.labelTwo);
                                                                                if (textView2 != null) {
                                                                                    i10 = R.id.labelThree;
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.labelThree);
                                                                                    if (textView3 != null) {
                                                                                        i10 = R.id.caption_text;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.caption_text);
                                                                                        if (textView4 != null) {
                                                                                            i10 = R.id.hint_text;
                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.hint_text);
                                                                                            if (textView5 != null) {
                                                                                                i10 = R.id.footer_text;
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.footer_text);
                                                                                                if (textView6 != null) {
                                                                                                    // The root must be a ScrollView or the cast throws a
                                                                                                    // ClassCastException; binding stays null until this
                                                                                                    // line succeeds.
                                                                                                    this.binding = new ScrollButtonsBinding((ScrollView) inflate, button, button2, cardView, textView, button3, button4, button5, button6, cardView2, cardView3, linearLayout, button7, button8, progressBar, progressBar2, progressBar3, textView2, textView3, textView4, textView5, textView6);
                                                                                                    return inflate;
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
        // This is reached only when some lookup returned null; getResourceName turns i10 into a
        // readable package:type/name string.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }
}
