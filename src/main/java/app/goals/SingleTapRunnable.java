/*
 * Runs after the double-tap window for one affirmation row. It acts only if the holder's
 * doubleTapPending flag is still set, and clears the flag so the tap is handled once. It reaches
 * the AffirmationsFragment through the adapter's host, an OnBoardingController. It then either
 * hands the fragment's interstitial an AdDismissCallback for this position or starts the repeat
 * screen directly.
 */
package app.goals;

import android.content.Context;
import android.content.Intent;

import app.adapters.AffirmationViewHolder;
import app.adapters.MultiTypeAdapter;
import app.onboarding.OnBoardingController;
import valrovel.com.mindset_achieveyourgoals.ActivityShowFragment;

/**
 * A single tap on an affirmation row, run once the double-tap window has passed: unless a double
 * tap cancelled it, it shows the loaded interstitial, whose dismissal opens the repeat screen
 * (AdDismissCallback), or opens ActivityShowFragment (id 100, index) at once.
 */
public final class SingleTapRunnable implements Runnable {
    public final AffirmationViewHolder holder;
    public final int position;
    public final MultiTypeAdapter adapter;
    public final int kind;

    public SingleTapRunnable(AffirmationViewHolder holder, int position, MultiTypeAdapter adapter, int kind) {
        this.holder = holder;
        this.position = position;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A cleared flag means the tap was cancelled or already handled. Position -1 is
        // RecyclerView's NO_POSITION, meaning the row was not bound to an item when tapped.
        if (!holder.doubleTapPending || position == -1) {
            return;
        }
        // The flag is cleared before anything else, so another run for the same holder returns at
        // the check above.
        holder.doubleTapPending = false;
        // Both casts assume the adapter's host is an OnBoardingController whose fragment is an
        // AffirmationsFragment; any other host throws ClassCastException.
        AffirmationsFragment fragment = (AffirmationsFragment) ((OnBoardingController) adapter.getHost()).fragment;
        // The delay can outlast the fragment. If it has been detached, requireActivity and
        // requireContext below would throw IllegalStateException, so the tap is dropped instead.
        if (!fragment.isAdded() || fragment.getContext() == null) {
            return;
        }
        if (fragment.interstitialAd != null) {
            // The callback is set before show, so what opens next is decided when the ad is
            // dismissed, not here.
            fragment.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(fragment, position));
            fragment.interstitialAd.show(fragment.requireActivity());
            return;
        }
        Context context = fragment.requireContext();
        // Starts the repeat screen from the fragment's context, passing id 100 and the row
        // position as extras.
        context.startActivity(new Intent(context, ActivityShowFragment.class).putExtra("id", 100).putExtra("index", position));
    }
}
