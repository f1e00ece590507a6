/*
 * Wraps a LessonBinding as a RecyclerView row: the binding's root layout becomes the item view,
 * and the binding is kept for later binds.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LessonBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LessonViewHolder extends RecyclerView.ViewHolder {
    public final LessonBinding binding;

    public LessonViewHolder(LessonBinding lessonBinding) {
        super((ConstraintLayout) lessonBinding.root);
        this.binding = lessonBinding;
    }
}
