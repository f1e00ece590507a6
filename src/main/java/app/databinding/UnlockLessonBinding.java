/*
 * Holds the lesson list screen's root, its included toolbar binding and the RecyclerView of
 * lessons, all passed in already bound. The toolbar arrives as a nested IncludeBinding, so its
 * views are reached through toolbarLayout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import layouts.IncludeBinding;

/** Binding of the lessons list screen (layout 2131558468), built by ViewBindingFactory case 8. */
public final class UnlockLessonBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final IncludeBinding toolbarLayout;
    public final RecyclerView lessonList;

    public UnlockLessonBinding(ConstraintLayout root, IncludeBinding toolbarLayout, RecyclerView lessonList) {
        this.root = root;
        this.toolbarLayout = toolbarLayout;
        this.lessonList = lessonList;
    }

    /**
     * Returns the ConstraintLayout root typed as View.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
