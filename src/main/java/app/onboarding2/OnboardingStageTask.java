/*
 * Runnable whose kind picks one onboarding step to run against an OnBoardingActivity: revealing
 * panels, scheduling reminders, loading vision board images, showing the final sub-stage, or
 * leaving onboarding. Each binding is read through a lateinit check that throws
 * UninitializedPropertyAccessException, so a task may run only after the stage views it touches
 * exist. The steps change views, which Android allows only on the main thread, and
 * VisionBoardCallback posts these tasks with runOnUiThread. Kind 7 and any other unlisted kind
 * only hide the footer.
 */
package app.onboarding2;

import app.onboarding3.DampedCosineInterpolator;
import app.onboarding3.OnboardingScreen;
import app.onboarding3.OnboardingStage;
import app.onboarding3.ReminderHelper;

import app.databinding.ActivityOnboardingBinding;
import app.databinding.StageFourteenBinding;
import app.databinding.StageThreeBinding;
import app.databinding.StageTwoBinding;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.R;
import valrovel.com.mindset_achieveyourgoals.models.OnBoardingItems;
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;

public final class OnboardingStageTask implements Runnable {
    public final int kind;
    public final OnBoardingActivity activity;

    public OnboardingStageTask(int i, OnBoardingActivity onBoardingActivity) {
        this.kind = i;
        this.activity = onBoardingActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        OnBoardingActivity onBoardingActivity = this.activity;
        switch (i) {
            case 0:
                // Kind 0 shows the panel nested inside stageElevenUI, the same view
                // StageViewsProvider lists right after stageElevenUI's own root, and plays
                // onboarding_panel_in on it.
                StageTwoBinding holder = onBoardingActivity.stageElevenUI;
                if (holder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageElevenUI");
                    throw null;
                }
                ((ConstraintLayout) ((StageThreeBinding) holder.O).root).setVisibility(0);
                Animation loadAnimation = AnimationUtils.loadAnimation(onBoardingActivity, R.anim.onboarding_panel_in);
                Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(...)");
                // DampedCosineInterpolator replaces whatever interpolator the animation resource
                // defines.
                loadAnimation.setInterpolator(new DampedCosineInterpolator());
                StageTwoBinding holder2 = onBoardingActivity.stageElevenUI;
                if (holder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageElevenUI");
                    throw null;
                }
                ((ConstraintLayout) ((StageThreeBinding) holder2.O).root).startAnimation(loadAnimation);
                StageTwoBinding holder3 = onBoardingActivity.stageElevenUI;
                if (holder3 != null) {
                    ((ConstraintLayout) ((StageThreeBinding) holder3.O).root).setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("stageElevenUI");
                    throw null;
                }
            case 1:
                // Kind 1 schedules reminders from the affirmations, then either hides the footer
                // or loads the vision board images.
                Iterable<OnBoardingItems> affirmationArrayList = onBoardingActivity.onboardingData.getAffirmationArrayList();
                // Stays null when there are no affirmations, and scheduleAllReminders receives
                // that null.
                ArrayList arrayList = null;
                if (affirmationArrayList != null) {
                    // The reminder titles are the affirmations' texts.
                    ArrayList arrayList2 = new ArrayList();
                    Iterator<OnBoardingItems> iterator = affirmationArrayList.iterator();
                    while (iterator.hasNext()) {
                        arrayList2.add(iterator.next().getItem());
                    }
                    arrayList = new ArrayList(arrayList2);
                }
                ReminderHelper.INSTANCE.scheduleAllReminders(onBoardingActivity, arrayList);
                Collection visionBoardArrayList = onBoardingActivity.onboardingData.getVisionBoardArrayList();
                // A null or empty vision board skips the image loading.
                if (visionBoardArrayList == null || visionBoardArrayList.isEmpty()) {
                    onBoardingActivity.hideFooterTemporarily();
                    return;
                } else {
                    // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                    // when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(onBoardingActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VisionBoardLoaderCoroutineKt.loadVisionBoardImages(onBoardingActivity, scope, continuation));
                    return;
                }
            case 2:
                // Kind 2 reveals stage fifteen and shows a short toast, 0 being
                // Toast.LENGTH_SHORT; kind 6 does the same and also hides the footer.
                StageFourteenBinding appContextHolder = onBoardingActivity.stageFifteenUI;
                if (appContextHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageFifteenUI");
                    throw null;
                }
                ((NestedScrollView) appContextHolder.root).setVisibility(0);
                Toast.makeText(onBoardingActivity, "Failed to save some data", 0).show();
                return;
            case 3: {
                int defaultStage = OnBoardingActivity.defaultStage;
                // Kind 3 shows DONE_LOADING and logs user_onboarded before it decides which screen
                // comes next.
                onBoardingActivity.showSubStage(OnboardingScreen.DONE_LOADING);
                onBoardingActivity.logAnalyticsEvent("user_onboarded");
                // When onboarding is not yet complete and the user is not pro, the subscription
                // screen opens and onboarding stays unmarked; in every other case onboarding is
                // marked complete and MainActivity opens.
                if (!ReminderHelper.INSTANCE.isOnboardComplete(onBoardingActivity)) {
                    if (!ReminderHelper.INSTANCE.isProUser(onBoardingActivity)) {
                        Intent intent = new Intent(onBoardingActivity, (Class<?>) SubscriptionActivity.class);
                        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, the same flag both
                        // MainActivity starts use.
                        intent.setFlags(67108864);
                        intent.putExtra("showProgressBar", true);
                        onBoardingActivity.startActivity(intent);
                        return;
                    }
                    ReminderHelper.INSTANCE.markOnboardingComplete(onBoardingActivity);
                    onBoardingActivity.startActivity(new Intent(onBoardingActivity, (Class<?>) MainActivity.class).addFlags(67108864));
                    return;
                }
                ReminderHelper.INSTANCE.markOnboardingComplete(onBoardingActivity);
                onBoardingActivity.startActivity(new Intent(onBoardingActivity, (Class<?>) MainActivity.class).addFlags(67108864));
                return;
            }
            case 4: {
                int defaultStage = OnBoardingActivity.defaultStage;
                OnboardingScreen onboardingScreen = OnboardingScreen.ALL_SET;
                // The sub-stage is recorded and Next, hidden by FAKE_ANALYSIS, shown again before
                // showSubStage runs.
                onBoardingActivity.subStage = onboardingScreen;
                ActivityOnboardingBinding onboardingBinding = onBoardingActivity.binding;
                if (onboardingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                onboardingBinding.nextButton.setVisibility(0);
                onBoardingActivity.showSubStage(onboardingScreen);
                return;
            }
            case 5:
                // Kind 5 acts only while the activity is on stage ten; on any other stage it does
                // nothing.
                if (onBoardingActivity.stage == OnboardingStage.STAGE_TEN.getValue()) {
                    onBoardingActivity.hideStageElevenPanel();
                    return;
                }
                return;
            case 6:
                StageFourteenBinding appContextHolder2 = onBoardingActivity.stageFifteenUI;
                if (appContextHolder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageFifteenUI");
                    throw null;
                }
                ((NestedScrollView) appContextHolder2.root).setVisibility(0);
                Toast.makeText(onBoardingActivity, "Failed to save some data", 0).show();
                onBoardingActivity.hideFooterTemporarily();
                return;
            // Kind 7, posted by VisionBoardCallback, lands here.
            default: {
                int defaultStage = OnBoardingActivity.defaultStage;
                onBoardingActivity.hideFooterTemporarily();
                return;
            }
        }
    }
}
