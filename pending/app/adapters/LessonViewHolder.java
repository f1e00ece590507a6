package app.adapters;

import N1.f0;

import app.common.LessonBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The item view is the binding's root layout.
 */
public final class LessonViewHolder extends f0 {
    public final LessonBinding binding;

    public LessonViewHolder(LessonBinding lessonBinding) {
        super((ConstraintLayout) lessonBinding.root);
        this.binding = lessonBinding;
    }
}
