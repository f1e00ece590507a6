/*
 * Holds the picker screen's views exactly as passed in by whoever inflated the layout; it finds
 * nothing itself.
 */
package app.databinding;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of the "Tap to add" screen (PickAffirmation): the preset list, its button and the
 * toolbar.
 */
public final class PickAffirmationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton actionButton;
    /**
     * This is a ListView, not a RecyclerView, so its rows come from a ListAdapter set on it.
     */
    public final ListView affirmationListView;
    public final Toolbar toolbar;

    public PickAffirmationBinding(ConstraintLayout root, FloatingActionButton actionButton, ListView affirmationListView, Toolbar toolbar) {
        this.root = root;
        this.actionButton = actionButton;
        this.affirmationListView = affirmationListView;
        this.toolbar = toolbar;
    }

    /**
     * Covariant return: callers get the ConstraintLayout without a cast, while ViewBinding users
     * still see a View.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
