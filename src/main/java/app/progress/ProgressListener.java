/*
 * Receives (days, milestone) as Objects through Kotlin's Function2 and casts them to Integer and
 * Boolean, so callers must pass those boxed types. Kind 3 forwards to the wrapped listener. Any
 * other kind uses the ManifestFragment's index to choose between updating the days label and
 * continuing after the day is saved.
 */
package app.progress;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.manifest.InterstitialCallback;
import app.manifest.ManifestFragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import valrovel.com.mindset_achieveyourgoals.R;

/**
 * Gets the practice's progress: (days done, whether that is a milestone day). Kind 2 is
 * ManifestFragment's: on opening (index 0) it shows the days; once the day is saved (index 1) it
 * opens, through the interstitial if one is loaded, the congratulations (milestone) or the main
 * screen. Kind 3 passes the progress on to the listener it wraps.
 */
public final class ProgressListener implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;

    public ProgressListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object days, Object milestone) {
        // The wrapped listener's result is returned unchanged, and target must be a
        // ProgressListener for this kind.
        if (this.kind == 3) {
            return ((ProgressListener) this.target).invoke(days, milestone);
        }
        // Every kind other than 3 treats target as a ManifestFragment. requireContext throws if
        // the fragment is no longer attached.
        ManifestFragment fragment = (ManifestFragment) this.target;
        Context context = fragment.requireContext();
        if (fragment.index == 0) {
            // days fills the practice_days_done format argument; for example, 5 is formatted into
            // that string in place of the placeholder.
            fragment.binding.labelTwo.setText(context.getString(R.string.practice_days_done, (Integer) days));
            return Unit.INSTANCE;
        }
        FragmentActivity activity = fragment.requireActivity();
        // One callback is built for both paths. Set on the ad, it runs when the ad is dismissed;
        // with no ad, it is invoked directly, so navigation always goes through
        // onAdDismissedFullScreenContent.
        InterstitialCallback callback = new InterstitialCallback(fragment, (Boolean) milestone, context, (Integer) days);
        // A null value here means there is no interstitial to show.
        InterstitialAd ad = fragment.affirmations;
        if (ad != null) {
            ad.setFullScreenContentCallback(callback);
            ad.show(activity);
        } else {
            callback.onAdDismissedFullScreenContent();
        }
        // Unit is returned because Function2 is the Java view of a Kotlin lambda that returns
        // Unit.
        return Unit.INSTANCE;
    }
}
