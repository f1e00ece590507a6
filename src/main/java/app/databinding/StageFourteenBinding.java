/*
 * Binds a list stage from its container. scroll aliases the container itself, and recyclerView is
 * the only child looked up. recyclerView is typed plain View, so callers cast it before setting an
 * adapter.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import valrovel.com.mindset_achieveyourgoals.R;

/** View binding of onboarding stages 13 and 14, practice time and reminder times (onboarding_stage_list). */
public final class StageFourteenBinding implements ViewBinding {
    public final View root;
    public final View scroll;
    public final View recyclerView;

    public StageFourteenBinding(View root) {
        this.root = root;
        this.scroll = root;
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
