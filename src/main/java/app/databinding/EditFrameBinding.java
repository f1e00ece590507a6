/*
 * View binding holder pairing a ConstraintLayout root with an EditText, a FloatingActionButton
 * stored as saveButton and a FrameLayout. It only stores the views passed in and returns the root
 * from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class EditFrameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText input;
    public final FloatingActionButton saveButton;
    public final FrameLayout frame;

    public EditFrameBinding(ConstraintLayout root, EditText editText, FloatingActionButton actionButton, FrameLayout frame) {
        this.root = root;
        this.input = editText;
        this.saveButton = actionButton;
        this.frame = frame;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
