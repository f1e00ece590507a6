/*
 * Binds the intro stage: image, title, subtitle and button are each found once under the stage
 * container and kept as plain View. Callers must cast them, or use only View methods such as click
 * listeners and visibility.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import valrovel.com.mindset_achieveyourgoals.R;

/** View binding of onboarding stage 1 (onboarding_stage_intro). */
public final class StageOneBinding implements ViewBinding {
    public final View root;
    public final View image;
    public final View title;
    public final View subtitle;
    public final View button;

    public StageOneBinding(View root) {
        this.root = root;
        this.image = root.findViewById(R.id.image);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.button = root.findViewById(R.id.button);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
