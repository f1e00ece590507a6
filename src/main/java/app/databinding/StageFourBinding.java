/*
 * Binds one question stage from its container: the two titles and the RecyclerView are looked up
 * once. The same type serves four containers of the onboarding screen.
 */
package app.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import valrovel.com.mindset_achieveyourgoals.R;

/** View binding of onboarding stages 4 to 6 (onboarding_stage_question). */
public final class StageFourBinding implements ViewBinding {
    public final View root;
    public final View scroll;
    public final View title1;
    public final View title2;
    public final RecyclerView recyclerView;

    public StageFourBinding(View root) {
        this.root = root;
        // scroll is the same object as root, not a child, so the container itself is what scrolls.
        this.scroll = root;
        this.title1 = root.findViewById(R.id.title1);
        this.title2 = root.findViewById(R.id.title2);
        // The field is typed RecyclerView, so an adapter can be set on it without a cast.
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
