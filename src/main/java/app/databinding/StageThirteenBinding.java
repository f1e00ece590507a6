/*
 * Binds the vision board stage by finding its title, button and list under the stage container
 * once. An id absent from the layout leaves a null field, and recyclerView needs a cast to
 * RecyclerView.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import valrovel.com.mindset_achieveyourgoals.R;

/** View binding of onboarding stage 12, the vision board (onboarding_stage_vision_board). */
public final class StageThirteenBinding implements ViewBinding {
    public final View root;
    public final View title;
    public final View button;
    public final View recyclerView;

    public StageThirteenBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.button = root.findViewById(R.id.button);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
