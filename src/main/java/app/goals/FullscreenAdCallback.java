/*
 * Reacts to the lifecycle of an interstitial ad shown from the profile screen. Once the ad is on
 * screen it clears the fragment's reference to it, and when the user closes the ad it opens
 * FragmentHolder. A failure to show is only logged and starts no screen.
 */
package app.goals;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

import valrovel.com.mindset_achieveyourgoals.fragmentspack.FragmentHolder;

public final class FullscreenAdCallback extends FullScreenContentCallback {
    public final Context context;
    public final ProfileFragment profile;

    public FullscreenAdCallback(Context context, ProfileFragment profile) {
        this.context = context;
        this.profile = profile;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Intent intent = new Intent(this.context, FragmentHolder.class);
        this.context.startActivity(intent);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Timber.Forest.w("Ad failed to show fullscreen content. Main profile activity");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Timber.Forest.d("Ad showed fullscreen content.");
        // Interstitial ads are single-use. Clearing the field makes the next press of the main
        // button go straight to FragmentHolder unless another ad has been stored in it.
        this.profile.interstitialAd = null;
    }
}
