/*
 * Finds the goal stage's container, card, two titles and list under the root, once, at
 * construction. Every field is a plain View, and any id missing from the layout leaves that field
 * null.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import valrovel.com.mindset_achieveyourgoals.R;

/** View binding of onboarding stage 8, the goal (onboarding_stage_goal). */
public final class StageNineBinding implements ViewBinding {
    public final View root;
    public final View container;
    public final View card;
    public final View title1;
    public final View title2;
    public final View recyclerView;

    public StageNineBinding(View root) {
        this.root = root;
        this.container = root.findViewById(R.id.container);
        this.card = root.findViewById(R.id.card);
        this.title1 = root.findViewById(R.id.title1);
        this.title2 = root.findViewById(R.id.title2);
        // Unlike StageFourBinding's field, recyclerView is typed View here, so it needs a cast to
        // RecyclerView before it can be used as a list.
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
