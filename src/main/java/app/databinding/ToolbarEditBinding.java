/*
 * Inflates a RelativeLayout-rooted layout with two EditTexts, a FloatingActionButton, a Toolbar
 * and a title TextView. Each child is looked up in a fixed nested order, and id tracks the lookup
 * in progress so that the first missing view is named in the thrown NullPointerException. On
 * success the constructor stores the views and getRoot returns the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class ToolbarEditBinding implements ViewBinding {
    public final RelativeLayout root;
    public final EditText firstInput;
    public final EditText secondInput;
    public final FloatingActionButton saveButton;
    public final Toolbar toolbar;
    public final TextView titleView;

    public ToolbarEditBinding(RelativeLayout root, EditText firstInput, EditText secondInput, FloatingActionButton fab, Toolbar toolbar, TextView title) {
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.saveButton = fab;
        this.toolbar = toolbar;
        this.titleView = title;
    }

    public static ToolbarEditBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller must attach getRoot.
        View view = inflater.inflate(2131558443, null, false);
        // Set to the first lookup's id before it runs; each later step overwrites it before its
        // own lookup.
        int id = 2131362106;
        EditText firstInput = (EditText) ViewBindings.findChildViewById(view, 2131362106);
        if (firstInput != null) {
            id = 2131362110;
            EditText secondInput = (EditText) ViewBindings.findChildViewById(view, 2131362110);
            if (secondInput != null) {
                id = 2131362191;
                FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131362191);
                if (fab != null) {
                    id = 2131362726;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131362726);
                    if (toolbar != null) {
                        id = 2131362789;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362789);
                        if (title != null) {
                            // The cast assumes the inflated root is a RelativeLayout.
                            return new ToolbarEditBinding((RelativeLayout) view, firstInput, secondInput, fab, toolbar, title);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing Toolbar leaves id at
        // the Toolbar's id, and the message carries its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The narrowed return type lets callers get the RelativeLayout without a cast.
     */
    @Override
    public final RelativeLayout getRoot() {
        return this.root;
    }
}
