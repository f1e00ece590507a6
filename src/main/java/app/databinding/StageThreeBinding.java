/*
 * Binds a container with one named child: container is the root itself, and child is the view with
 * id child found beneath it.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import valrovel.com.mindset_achieveyourgoals.R;

/** View binding of onboarding stage 3 (onboarding_stage_name) and of the stage-10 panel (onboarding_goal_panel). */
public final class StageThreeBinding implements ViewBinding {
    public final View root;
    public final View container;
    public final View child;

    public StageThreeBinding(View root) {
        this.root = root;
        // Because container aliases root, changing the container's visibility or size changes the
        // whole bound view.
        this.container = root;
        this.child = root.findViewById(R.id.child);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
