/*
 * One binding type serves two stage layouts: the factory decides what N, O and P hold, while M
 * always aliases the root. bindMessage puts a view in O, and bindGoalShown puts a nested
 * StageThreeBinding there. That is why O is typed Object, and callers must cast it according to
 * the factory that built the binding.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import valrovel.com.mindset_achieveyourgoals.R;

/** View binding of onboarding stage 2 (onboarding_stage_message: M scroll, N headline, O subtitle, P title) and stage 10 (onboarding_stage_goal_shown: N button, O the panel, P gradient text). */
public final class StageTwoBinding implements ViewBinding {
    public final View root;
    public final View M;
    public final View N;
    public final Object O;
    public final View P;

    /**
     * The constructor performs no lookups, so n, o and p must already be resolved.
     */
    public StageTwoBinding(View root, View n, Object o, View p) {
        this.root = root;
        this.M = root;
        this.N = n;
        this.O = o;
        this.P = p;
    }

    public static StageTwoBinding bindMessage(View root) {
        return new StageTwoBinding(root, root.findViewById(R.id.headline), root.findViewById(R.id.subtitle), root.findViewById(R.id.title));
    }

    public static StageTwoBinding bindGoalShown(View root) {
        // The overlay's child is looked up by the nested StageThreeBinding, so the overlay id must
        // exist. Otherwise that constructor calls findViewById on null and throws.
        return new StageTwoBinding(root, root.findViewById(R.id.button), new StageThreeBinding(root.findViewById(R.id.overlay)), root.findViewById(R.id.gradientText));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
