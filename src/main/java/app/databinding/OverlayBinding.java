/*
 * Binds the add-item panel from its root view, looking up content and title once. Both are plain
 * View, so callers cast them to the widget type they need.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import valrovel.com.mindset_achieveyourgoals.R;

/** View binding of the onboarding add-item panel (onboarding_add_item). */
public final class OverlayBinding implements ViewBinding {
    public final View layout;
    public final View content;
    public final View title;

    public OverlayBinding(View layout) {
        this.layout = layout;
        // findViewById searches the whole subtree under layout and gives null for an id that is
        // not there.
        this.content = layout.findViewById(R.id.content);
        this.title = layout.findViewById(R.id.title);
    }

    @Override
    public View getRoot() {
        return layout;
    }
}
