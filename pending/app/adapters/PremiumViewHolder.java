package app.adapters;

import N1.f0;

import app.databinding.ConstraintTextBinding;

/**
 * The item view is the binding's container.
 */
public final class PremiumViewHolder extends f0 {
    public final ConstraintTextBinding binding;

    public PremiumViewHolder(ConstraintTextBinding constraintTextBinding) {
        super(constraintTextBinding.container);
        this.binding = constraintTextBinding;
    }
}
