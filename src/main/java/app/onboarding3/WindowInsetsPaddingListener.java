package app.onboarding3;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link n_2} implementation that dynamically adjusts the padding
 * of a given view from the current window insets.
 */
public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {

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
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat w0) {
        WindowInsetsCompat windowInsetsCompat = w0;

        // Insets for type mask 8 (used for the bottom padding)
        Insets systemBarsInsets = windowInsetsCompat.getInsets(8);

        // Insets for type mask 16 (used for the top padding)
        Insets cutoutInsets = windowInsetsCompat.getInsets(16);

        // Insets for type mask 647 (used for both paddings)
        Insets gesturesInsets = windowInsetsCompat.getInsets(647);

        // Compute the maximum top inset
        int topInset = Math.max(cutoutInsets.top, gesturesInsets.top);

        // Compute the maximum bottom inset
        int bottomInset = Math.max(systemBarsInsets.bottom, gesturesInsets.bottom);

        // Apply the calculated padding to the view
        Intrinsics.checkNotNull(v);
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
        return WindowInsetsCompat.CONSUMED;
    }
}
