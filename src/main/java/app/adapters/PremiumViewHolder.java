/*
 * Wraps a ConstraintTextBinding as a list row: its container becomes the item view, and the
 * binding stays reachable for setting text.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ConstraintTextBinding;

public final class PremiumViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintTextBinding binding;

    public PremiumViewHolder(ConstraintTextBinding constraintTextBinding) {
        super(constraintTextBinding.container);
        this.binding = constraintTextBinding;
    }
}
