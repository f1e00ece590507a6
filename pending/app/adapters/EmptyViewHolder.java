package app.adapters;

import N1.f0;

import android.view.View;

/**
 * Holder with no binding logic, for rows that only show their view.
 */
public final class EmptyViewHolder extends f0 {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
