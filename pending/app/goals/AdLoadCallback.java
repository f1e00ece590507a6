package app.goals;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import support.AdCallback;

import goalsetup.SaveGoalFragment;

/**
 * Interstitial load results. type picks the target: 0 affirmations, 1 profile, 2 save-goal, any
 * other an ad holder. The target must match the type.
 */
public final class AdLoadCallback extends H3.a_2 {

    public final int type;
    public final Object target;

    public AdLoadCallback(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    /**
     * On failure the target's ad is cleared, so later code finds null and shows nothing.
     */
    @Override
    public final void b(F3.i_2 loadAdError) {
        switch (this.type) {
            case 0:
                // Logs the error's message field. Type 1 logs the whole error instead.
                Timber.Forest.d((String) loadAdError.c, new Object[0]);
                ((AffirmationsFragment) this.target).interstitialAd = null;
                return;
            case 1:
                Timber.Forest.d(loadAdError.toString());
                ((ProfileFragment) this.target).interstitialAd = null;
                return;
            case 2:
                Timber.Forest.d((String) loadAdError.c, new Object[0]);
                ((SaveGoalFragment) this.target).interstitialAd = null;
                return;
            // Passes the failure on to the holder's listener instead of logging it.
            default:
                ((com.google.android.ads.mediationtestsuite.utils.g_2) this.target).d.b(loadAdError);
                return;
        }
    }

    /**
     * Stores the loaded ad on the target and registers its full-screen callback before it can be
     * shown.
     */
    @Override
    public final void d(Object obj) {
        switch (this.type) {
            case 0:
                R3.a_2 interstitialAd = (R3.a_2) obj;
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                Timber.Forest.d("Ad was loaded.");
                AffirmationsFragment affirmationsFragment = (AffirmationsFragment) this.target;
                affirmationsFragment.interstitialAd = interstitialAd;
                interstitialAd.c(new AdCallback(24, affirmationsFragment));
                return;
            case 1:
                R3.a_2 interstitialAd2 = (R3.a_2) obj;
                Intrinsics.checkNotNullParameter(interstitialAd2, "interstitialAd");
                Timber.Forest.d("Ad was loaded.");
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                profileFragment.interstitialAd = interstitialAd2;
                interstitialAd2.c(new ProfileCallbacks(profileFragment));
                return;
            case 2:
                R3.a_2 interstitialAd3 = (R3.a_2) obj;
                Intrinsics.checkNotNullParameter(interstitialAd3, "interstitialAd");
                Timber.Forest.d("Ad was loaded.");
                SaveGoalFragment saveGoalFragment = (SaveGoalFragment) this.target;
                saveGoalFragment.interstitialAd = interstitialAd3;
                interstitialAd3.c(new AdCallback(27, saveGoalFragment));
                return;
            // Sets the holder's ad before notifying its listener, so the listener sees the ad.
            default:
                R3.a_2 interstitialAd4 = (R3.a_2) obj;
                com.google.android.ads.mediationtestsuite.utils.g_2 adHolder = (com.google.android.ads.mediationtestsuite.utils.g_2) this.target;
                adHolder.g = interstitialAd4;
                adHolder.d.i();
                return;
        }
    }
}
