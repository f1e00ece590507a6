/*
 * Carries out a small UI task on a target object, picked by an action code. The tasks are:
 * invoking a GoalScreenAction, raising the soft keyboard for a View, routing from the splash
 * screen by the onboarding flag, showing a one-time practice tooltip on the profile screen,
 * copying the current affirmation into the vision board editor, and redrawing a PlayerView. Both
 * fields are fixed at construction, so each run of one instance repeats the same task on the same
 * target.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.media3.ui.PlayerView;

import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonHighlightAnimation;
import com.skydoves.balloon.overlay.BalloonOverlayOval;

import app.databinding.ProgressDashboardBinding;
import app.goals.ProfileFragment;
import app.onboarding.GoalScreenAction;
import app.state.HintFlags;
import valrovel.com.mindset_achieveyourgoals.EditVisionBoard;
import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;
import valrovel.com.mindset_achieveyourgoals.splashscreen.SplashScreen;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one small task per action code. Each case casts target to the type it needs, so the action
 * and target passed to the constructor must match, or run() fails with a ClassCastException. The
 * library cases (0-5, 7-11, 13, 14, 16-18, 23-28 and the default) and case 19 (another
 * version's offer pager) are moved aside to pending/; any other code does nothing.
 */
public final class ActionRunnable
implements Runnable {
    /**
     * Selects which case run() takes.
     */
    public final int action;
    /**
     * Object that the chosen case casts and acts on.
     */
    public final Object target;

    public ActionRunnable(int i2, Object object) {
        this.action = i2;
        this.target = object;
    }

    @Override
    public final void run() {
        int n2 = this.action;
        switch (n2) {
            case 22: {
                ((GoalScreenAction)this.target).invoke();
                return;
            }
            case 21: {
                View view = (View)this.target;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, an implicit request to show the
                // keyboard for this view.
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
                return;
            }
            case 20: {
                SplashScreen screen = (SplashScreen)this.target;
                Intrinsics.checkNotNullParameter(screen, "<this>");
                // Mode 0 is MODE_PRIVATE; the preferences file and the boolean key read below
                // share the name is_user_onboard_complete.
                SharedPreferences sharedPreferences = screen.getSharedPreferences("is_user_onboard_complete", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // A missing key reads as false, so a first launch goes to OnBoardingActivity. Both
                // branches finish the splash screen, so Back does not return to it.
                if (!sharedPreferences.getBoolean("is_user_onboard_complete", false)) {
                    screen.startActivity(new Intent(screen, OnBoardingActivity.class));
                    screen.finish();
                } else {
                    screen.startActivity(new Intent(screen, MainActivity.class));
                    screen.finish();
                }
                return;
            }
            case 15: {
                ProfileFragment fragment = (ProfileFragment)this.target;
                // Runs only when the host is a MainActivity and HintFlags.showPracticeHint is
                // true. The flag is cleared before the attach check, so a detached fragment loses
                // the hint instead of retrying it on a later run.
                if (fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity && HintFlags.showPracticeHint) {
                    HintFlags.showPracticeHint = false;
                    Balloon balloon;
                    // Without an added fragment and a context no balloon is built, and the null
                    // result skips the show step below.
                    if (fragment.isAdded() && fragment.getContext() != null) {
                        Context context = fragment.requireContext();
                        Balloon.Builder builder = new Balloon.Builder(context);
                        // The balloon takes 0.8 of the screen width, and the value 10 serves as
                        // both the padding and the arrow size.
                        builder.setWidthRatio(0.8F);
                        int padding = 10;
                        builder.setPadding(padding);
                        builder.setDismissWhenTouchOutside(true);
                        builder.setHeight(Integer.MIN_VALUE);
                        builder.setText("Tap here to start manifesting your goals!");
                        builder.setTextColor(context.getColor(2131099708));
                        builder.setTextSize(18.0F);
                        ArrowPositionRules positionRules = ArrowPositionRules.ALIGN_ANCHOR;
                        builder.setArrowPositionRules(positionRules);
                        builder.setArrowSize(padding);
                        builder.setArrowPosition(0.5F);
                        builder.setCornerRadius(8.0F);
                        builder.setBackgroundColor(context.getColor(2131100521));
                        BalloonAnimation animation = BalloonAnimation.CIRCULAR;
                        builder.setBalloonAnimation(animation);
                        builder.setFocusable(false);
                        builder.setOverlayPadding(3.0F);
                        // An oval overlay padded by 3 is drawn, and a tap on it or outside the
                        // balloon dismisses the balloon.
                        builder.setOverlayShape(BalloonOverlayOval.INSTANCE);
                        builder.setIsVisibleOverlay(true);
                        builder.setOverlayColor(context.getColor(2131100250));
                        builder.setDismissWhenOverlayClicked(true);
                        BalloonHighlightAnimation highlightAnimation = BalloonHighlightAnimation.HEARTBEAT;
                        // The heartbeat highlight starts with no delay.
                        builder.setBalloonHighlightAnimation(highlightAnimation, 0L);
                        // Ties the balloon to the fragment's lifecycle; fragment.tooltip keeps a
                        // reference to the built instance.
                        builder.setLifecycleOwner(fragment);
                        balloon = builder.build();
                        fragment.tooltip = balloon;
                    } else {
                        balloon = null;
                    }
                    if (balloon != null) {
                        ProgressDashboardBinding binding = fragment.binding;
                        // A null binding ends in throwUninitializedPropertyAccessException naming
                        // the property, and nothing past it runs.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatButton button = binding.button;
                        Intrinsics.checkNotNullExpressionValue(button, "buttonStartPractice");
                        // Shown below the button once the window can take it.
                        balloon.showAlignBottom(button, 0, 0);
                    }
                }
                return;
            }
            case 12: {
                EditVisionBoard board = (EditVisionBoard)this.target;
                TextView textView = board.getBinding().affirmationText;
                // currentAffirmation is read from the editor on each run, so the text view gets
                // whatever value it holds at that moment.
                String string2 = board.currentAffirmation;
                // A null currentAffirmation leaves the text unchanged and ends in
                // throwUninitializedPropertyAccessException naming the property.
                if (string2 != null) {
                    textView.setText(string2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("currentAffirmation");
                throw null;
            }
            case 6: {
                ((PlayerView)this.target).invalidate();
                return;
            }
        }
    }
}
