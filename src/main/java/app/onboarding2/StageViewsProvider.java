/*
 * Kotlin function object whose kind selects one of two jobs for an OnBoardingActivity. Kind 0
 * opens the system screen for the exact-alarm permission through the activity's result launcher.
 * Any other kind returns a list of sixteen ViewGroups, the root views of the onboarding stages in
 * order from one to fifteen. Stage eleven contributes both its outer root and the inner panel that
 * OnboardingStageTask kind 0 reveals. Each stage binding is a lateinit property read through a
 * check, so the list can be built only after all fifteen bindings are set.
 */
package app.onboarding2;

import app.databinding.ScrollCardBinding2;
import app.databinding.StageEightBinding;
import app.databinding.StageFourBinding;
import app.databinding.StageFourteenBinding;
import app.databinding.StageNineBinding;
import app.databinding.StageOneBinding;
import app.databinding.StageThirteenBinding;
import app.databinding.StageThreeBinding;
import app.databinding.StageTwoBinding;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

public final class StageViewsProvider implements Function0<Object> {
    /**
     * Fixed at construction; 0 means the alarm-permission request and every other value the view
     * list.
     */
    public final int kind;
    public final OnBoardingActivity activity;

    public StageViewsProvider(int kind, OnBoardingActivity onBoardingActivity) {
        this.kind = kind;
        this.activity = onBoardingActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        OnBoardingActivity onBoardingActivity = this.activity;
        switch (kind) {
            case 0:
                // This settings action opens the system page where the user allows exact alarm
                // scheduling; the outcome goes to the callback registered with the activity's
                // launcher.
                onBoardingActivity.getResultLauncher().launch(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"));
                return Unit.INSTANCE;
            default: {
                StageOneBinding stageOneUI = onBoardingActivity.stageOneUI;
                // The checks run in stage order, so the exception names the first stage binding
                // still unset, and no later binding is read.
                if (stageOneUI == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageOneUI");
                    throw null;
                }
                StageTwoBinding stageTwoUI = onBoardingActivity.stageTwoUI;
                if (stageTwoUI == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageTwoUI");
                    throw null;
                }
                StageThreeBinding stageThreeUI = onBoardingActivity.stageThreeUI;
                if (stageThreeUI == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageThreeUI");
                    throw null;
                }
                StageFourBinding stageFourUI = onBoardingActivity.stageFourUI;
                if (stageFourUI == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageFourUI");
                    throw null;
                }
                // Stages five to seven reuse the StageFourBinding type and stage fifteen reuses
                // StageFourteenBinding, but each reads its own property.
                StageFourBinding stageFiveUI = onBoardingActivity.stageFiveUI;
                if (stageFiveUI == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageFiveUI");
                    throw null;
                }
                StageFourBinding stageSixUI = onBoardingActivity.stageSixUI;
                if (stageSixUI == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageSixUI");
                    throw null;
                }
                StageFourBinding stageSevenUI = onBoardingActivity.stageSevenUI;
                if (stageSevenUI == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageSevenUI");
                    throw null;
                }
                StageEightBinding stageEightUI = onBoardingActivity.stageEightUI;
                if (stageEightUI == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageEightUI");
                    throw null;
                }
                StageNineBinding stageNineUI = onBoardingActivity.stageNineUI;
                if (stageNineUI == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageNineUI");
                    throw null;
                }
                // Stage ten's root is already a ViewGroup, so it needs no cast in the list below.
                ScrollCardBinding2 stageTenUI = onBoardingActivity.stageTenUI;
                if (stageTenUI == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageTenUI");
                    throw null;
                }
                StageTwoBinding stageElevenUI = onBoardingActivity.stageElevenUI;
                if (stageElevenUI == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageElevenUI");
                    throw null;
                }
                // Stage eleven's inner panel, taken from its nested binding; it goes into the list
                // right after stage eleven's outer root.
                ConstraintLayout layout = (ConstraintLayout) ((StageThreeBinding) stageElevenUI.O).root;
                ScrollCardBinding2 stageTwelveUI = onBoardingActivity.stageTwelveUI;
                if (stageTwelveUI == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageTwelveUI");
                    throw null;
                }
                StageThirteenBinding stageThirteenUI = onBoardingActivity.stageThirteenUI;
                if (stageThirteenUI == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageThirteenUI");
                    throw null;
                }
                StageFourteenBinding stageFourteenUI = onBoardingActivity.stageFourteenUI;
                if (stageFourteenUI == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageFourteenUI");
                    throw null;
                }
                StageFourteenBinding stageFifteenUI = onBoardingActivity.stageFifteenUI;
                if (stageFifteenUI == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stageFifteenUI");
                    throw null;
                }
                // Stage twelve contributes its scrollView field rather than its root, while stage
                // thirteen contributes its root.
                NestedScrollView view = stageTwelveUI.scrollView;
                NestedScrollView view1 = (NestedScrollView) stageThirteenUI.root;
                // Positions follow the stages with one extra slot: stage nine is at index 8, stage
                // eleven's root at 10, its panel at 11 and stage twelve at 12. Each cast assumes
                // the binding's root has that layout type; any other type throws
                // ClassCastException here.
                return CollectionsKt.listOf(new ViewGroup[]{(ConstraintLayout) stageOneUI.root, (NestedScrollView) stageTwoUI.root,
                        (NestedScrollView) stageThreeUI.root, (NestedScrollView) stageFourUI.root, (NestedScrollView) stageFiveUI.root,
                        (NestedScrollView) stageSixUI.root, (NestedScrollView) stageSevenUI.root, (NestedScrollView) stageEightUI.root,
                        (NestedScrollView) stageNineUI.root, stageTenUI.root, (NestedScrollView) stageElevenUI.root, layout, view, view1,
                        (NestedScrollView) stageFourteenUI.root, (NestedScrollView) stageFifteenUI.root});
            }
        }
    }
}
