/*
 * Wraps one lesson page's views, which are already found. It performs no lookups, so whoever
 * inflates the page passes in the root, image and subtitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_why_premium_lesson, a lesson page of the paywall (SubscriptionAdapter). */
public final class LessonBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView subtitle;

    public LessonBinding(ConstraintLayout root, ImageView image, TextView subtitle) {
        this.root = root;
        this.image = image;
        this.subtitle = subtitle;
    }

    /**
     * Returns the ConstraintLayout root as a plain View, as ViewBinding requires.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
