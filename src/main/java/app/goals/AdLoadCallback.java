/*
 * Stores the outcome of an interstitial ad request in the fragment that made it. On success the
 * loaded ad is written into that fragment's ad field, and on failure the field is set to null. The
 * affirmations case also attaches an AdDismissCallback, so closing the ad opens the next screen.
 * The profile case attaches a ProfileCallbacks paid-event listener instead.
 */
package app.goals;

import kotlin.jvm.internal.Intrinsics;

import app.manifest.ManifestFragment;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import timber.log.Timber;

/**
 * Interstitial load results. type picks the target: 0 affirmations, 1 profile, any other the
 * save-goal page. The target must match the type.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {

    public final int type;
    /**
     * Cast in both callbacks by type. A target of the wrong class throws ClassCastException on the
     * first callback, before any field is written.
     */
    public final Object target;

    public AdLoadCallback(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the field on failure means the target holds no ad to show. The profile case
        // logs the whole error's string form; the other two log only its message.
        switch (this.type) {
            case 0:
                Timber.Forest.d(loadAdError.getMessage(), new Object[0]);
                ((AffirmationsFragment) this.target).interstitialAd = null;
                return;
            case 1:
                Timber.Forest.d(loadAdError.toString());
                ((ProfileFragment) this.target).interstitialAd = null;
                return;
            default:
                Timber.Forest.d(loadAdError.getMessage(), new Object[0]);
                ((ManifestFragment) this.target).affirmations = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        // The three cases differ only in the field they write and the listener they attach; each
        // checks the ad for null first.
        switch (this.type) {
            case 0:
                InterstitialAd interstitialAd = obj;
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Timber.Forest.d("Ad was loaded.");
                AffirmationsFragment affirmationsFragment = (AffirmationsFragment) this.target;
                affirmationsFragment.interstitialAd = interstitialAd;
                // The 1000 becomes the "index" extra of the activity that opens when this ad is
                // dismissed.
                interstitialAd.setFullScreenContentCallback(new AdDismissCallback(affirmationsFragment, 1000));
                return;
            case 1:
                InterstitialAd interstitialAd2 = obj;
                Intrinsics.checkNotNullParameter(interstitialAd2, "interstitialAd");
                Timber.Forest.d("Ad was loaded.");
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                profileFragment.interstitialAd = interstitialAd2;
                // The profile ad gets a paid-event listener rather than a full-screen callback, so
                // dismissing it opens no screen from here.
                interstitialAd2.setOnPaidEventListener(new ProfileCallbacks(profileFragment));
                return;
            default:
                InterstitialAd interstitialAd3 = obj;
                Intrinsics.checkNotNullParameter(interstitialAd3, "interstitialAd");
                Timber.Forest.d("Ad was loaded.");
                // The save page's callback (InterstitialCallback) is set where the ad is shown.
                ManifestFragment saveGoalFragment = (ManifestFragment) this.target;
                saveGoalFragment.affirmations = interstitialAd3;
                return;
        }
    }
}
