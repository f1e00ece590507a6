/*
 * Reacts to the full-screen events of an interstitial ad shown over AffirmationsFragment. When the
 * ad appears, the fragment's reference to it is cleared. When the user closes the ad,
 * ActivityShowFragment is opened with extra "id" 100 and the stored index.
 */
package app.goals;

import timber.log.Timber;

import android.content.Context;
import android.content.Intent;

import valrovel.com.mindset_achieveyourgoals.ActivityShowFragment;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {

    public final AffirmationsFragment fragment;
    /**
     * Forwarded unchanged as the "index" extra. AdLoadCallback passes 1000 here.
     */
    public final int index;

    public AdDismissCallback(AffirmationsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Timber.Forest.d("Ad was dismissed.");
        Fragment host = this.fragment;
        // A dismissal that arrives after the fragment has detached starts nothing, because
        // requireContext() would throw without a host.
        if (host.isAdded() && host.getContext() != null) {
            Context context = host.requireContext();
            context.startActivity(new Intent(context, ActivityShowFragment.class).putExtra("id", 100).putExtra("index", this.index));
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Timber.Forest.d("Ad showed fullscreen content.");
        // The field is cleared as soon as the ad is on screen, so the fragment never keeps a
        // reference to an ad that has already been shown.
        fragment.interstitialAd = null;
    }
}
