/*
 * Finds the stage's title and content once, under the stage container passed in. Both stay plain
 * View, and either is null if the layout lacks that id.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import valrovel.com.mindset_achieveyourgoals.R;

/** View binding of onboarding stage 7, the goal area (onboarding_stage_goal_area). */
public final class StageEightBinding implements ViewBinding {
    public final View root;
    public final View title;
    public final View content;

    public StageEightBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.content = root.findViewById(R.id.content);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
