/*
 * Holds only the ConstraintLayout root of the repeat screen and looks up no children, so every
 * other view must be found under getRoot().
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the screen that repeats one affirmation (ActivityShowFragment); the banner is
 * looked up by the activity itself.
 */
public final class ActivityShowBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ActivityShowBinding(ConstraintLayout root) {
        this.root = root;
    }

    /**
     * The return type is narrowed to ConstraintLayout, so callers need no cast.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
