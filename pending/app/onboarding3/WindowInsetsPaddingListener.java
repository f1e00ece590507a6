package app.onboarding3;

import V.n_2;
import V.r0_2;
import V.v0_2;

import N.e_2;

import android.view.View;

import n7.h_2;

/**
 * A {@link n_2} implementation that dynamically adjusts the padding
 * of a given view from the current window insets.
 */
public final class WindowInsetsPaddingListener implements n_2 {

    /** Whether to apply the computed top inset as top padding. */
    public final boolean topPadding;

    /** Whether to apply the computed bottom inset as bottom padding. */
    public final boolean bottomPadding;

    /**
     * Constructs a new WindowInsetsPaddingListener.
     *
     * @param topPadding    Set to {@code true} to add the top inset as padding.
     * @param bottomPadding Set to {@code true} to add the bottom inset as padding.
     */
    public WindowInsetsPaddingListener(boolean topPadding, boolean bottomPadding) {
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    /**
     * Called when window insets are dispatched to a view.
     * <p>
     * Reads insets for several type masks, then applies padding to the supplied view.
     *
     * @param v  The {@link View} to which padding should be applied.
     * @param w0 The {@link v0_2} object containing current window insets.
     * @return The shared {@link v0_2#b} instance.
     */
    @Override
    public final v0_2 h(View v, v0_2 w0) {
        r0_2 windowInsetsCompat = w0.a;

        // Insets for type mask 8 (used for the bottom padding)
        e_2 systemBarsInsets = windowInsetsCompat.f(8);

        // Insets for type mask 16 (used for the top padding)
        e_2 cutoutInsets = windowInsetsCompat.f(16);

        // Insets for type mask 647 (used for both paddings)
        e_2 gesturesInsets = windowInsetsCompat.f(647);

        // Compute the maximum top inset
        int topInset = Math.max(cutoutInsets.b, gesturesInsets.b);

        // Compute the maximum bottom inset
        int bottomInset = Math.max(systemBarsInsets.d, gesturesInsets.d);

        // Apply the calculated padding to the view
        h_2.b(v);
        // Left and right padding are always set to 0, so any horizontal padding the view had
        // before is replaced.
        v.setPadding(
                0,
                topPadding ? topInset : 0,
                0,
                bottomPadding ? bottomInset : 0
        );

        // The returned shared instance stands in for the incoming insets, so they are not passed
        // on from here.
        return v0_2.b;
    }
}
