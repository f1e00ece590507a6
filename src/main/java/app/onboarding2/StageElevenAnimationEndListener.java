/*
 * Animation listener that, once an animation ends, stops any animation still on the container of
 * the activity's stageElevenUI layout and hides it. Only the end event acts; start and repeat do
 * nothing. stageElevenUI must be set before the animation ends, or the uninitialized-property
 * error is thrown.
 */
package app.onboarding2;

import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.StageThreeBinding;
import app.databinding.StageTwoBinding;

import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StageElevenAnimationEndListener implements Animation.AnimationListener {

    public final OnBoardingActivity activity;

    public StageElevenAnimationEndListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // no-op
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no-op
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        OnBoardingActivity act = this.activity;

        StageTwoBinding viewer = act.stageElevenUI;
        // An unset stageElevenUI throws before the container is touched, so nothing is half-done.
        if (viewer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stageElevenUI");
            throw null;
        }
        ((ConstraintLayout) ((StageThreeBinding) viewer.O).container).clearAnimation();

        // clearAnimation runs first so no animation is left attached when the container is set to
        // GONE, which also removes it from layout; the property is read and checked again for this
        // second step.
        StageTwoBinding viewer2 = act.stageElevenUI;
        if (viewer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stageElevenUI");
            throw null;
        }
        ((ConstraintLayout) ((StageThreeBinding) viewer2.O).container).setVisibility(View.GONE);
    }
}
