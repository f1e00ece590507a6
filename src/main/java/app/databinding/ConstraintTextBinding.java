/*
 * View binding holder for a ConstraintLayout root and two TextViews, with an int variant fixed at
 * construction that getRoot switches on.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextView subtitleView;

    public ConstraintTextBinding(ConstraintLayout container, TextView titleView, TextView subtitleView, int variant) {
        this.variant = variant;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final View getRoot() {
        // Both branches return container, so getRoot gives the same view for variant 0 and for any
        // other value; variant changes nothing else in this class.
        switch (this.variant) {
            case 0:
                return this.container;
            default:
                return this.container;
        }
    }
}
