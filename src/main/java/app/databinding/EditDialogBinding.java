/*
 * Inflates a FrameLayout-rooted dialog layout and checks, one by one, that every required child
 * view exists before wrapping them in a binding. The lookups run in a fixed nested order. id
 * always holds the resource id of the lookup in progress, so when one returns null, the thrown
 * NullPointerException names that first missing view. After inflation the binding just holds the
 * views, and getRoot returns the inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

/**
 * The root FrameLayout is returned by getRoot; previewView is a different FrameLayout inside it.
 */
public final class EditDialogBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final EditText nameInput;
    public final EditText valueInput;
    public final FloatingActionButton saveButton;
    public final FrameLayout previewView;
    public final ListView listView;
    public final TextView messageView;
    public final TextView secondText;

    /**
     * Arguments map by position: firstInput to nameInput, secondInput to valueInput, fab to
     * saveButton, container to previewView, firstText to messageView.
     */
    public EditDialogBinding(FrameLayout rootView, EditText firstInput, EditText secondInput, FloatingActionButton fab, FrameLayout container, ListView listView, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.nameInput = firstInput;
        this.valueInput = secondInput;
        this.saveButton = fab;
        this.previewView = container;
        this.listView = listView;
        this.messageView = firstText;
        this.secondText = secondText;
    }

    public static EditDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller must attach getRoot
        // itself. The return's cast assumes the layout's root is a FrameLayout.
        View view = inflater.inflate(2131558430, null, false);
        // Seeded with the first lookup's id so that a failure there is reported under the right
        // name.
        int id = 2131362105;
        EditText firstInput = (EditText) ViewBindings.findChildViewById(view, 2131362105);
        if (firstInput != null) {
            id = 2131362108;
            EditText secondInput = (EditText) ViewBindings.findChildViewById(view, 2131362108);
            if (secondInput != null) {
                id = 2131362211;
                FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131362211);
                if (fab != null) {
                    id = 2131362217;
                    FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, 2131362217);
                    if (container != null) {
                        id = 2131362397;
                        ListView listView = (ListView) ViewBindings.findChildViewById(view, 2131362397);
                        if (listView != null) {
                            id = 2131362641;
                            // The Spinner must exist for inflation to succeed, but it is only
                            // null-checked, not stored.
                            if ((Spinner) ViewBindings.findChildViewById(view, 2131362641) != null) {
                                id = 2131362704;
                                TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131362704);
                                if (firstText != null) {
                                    id = 2131362705;
                                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131362705);
                                    if (secondText != null) {
                                        return new EditDialogBinding((FrameLayout) view, firstInput, secondInput, fab, container, listView, firstText, secondText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if the ListView is missing, id still
        // holds the ListView's id set just before its lookup, and getResourceName turns it into
        // the name in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
