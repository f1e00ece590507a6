/*
 * Full-screen ad callback that decides where the user goes after the interstitial. On dismissal it
 * shows a long "Saving Progress" toast. It then opens CongratulateActivity with the day as a
 * string when congratulate is true, and MainActivity with ux 0 and daily_practice_done true
 * otherwise. When the ad is shown, it clears the fragment's stored InterstitialAd.
 */
package app.manifest;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.ads.FullScreenContentCallback;

import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.congratulations.CongratulateActivity;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final boolean congratulate;
    public final Context context;
    public final int day;
    public final ManifestFragment fragment;

    public InterstitialCallback(ManifestFragment manifestFragment, boolean z3, Context context2, int i10) {
        this.fragment = manifestFragment;
        this.congratulate = z3;
        this.context = context2;
        this.day = i10;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Intent intent;
        Timber.Forest.d("Ad was dismissed.");
        // The toast duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.context, "Saving Progress", 1).show();
        if (this.congratulate) {
            Context context2 = this.context;
            Intrinsics.checkNotNull(context2);
            Intent intent2 = new Intent(context2, CongratulateActivity.class);
            // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, which closes the activities above an existing
            // instance of the target. The day is sent as text, so a day of 7 arrives as "7".
            intent2.setFlags(67108864);
            intent2.putExtra("day", String.valueOf(this.day));
            context2.startActivity(intent2);
            return;
        }
        Context context3 = this.context;
        intent = new Intent(context3, MainActivity.class);
        // The same CLEAR_TOP flag is used here, so an existing MainActivity comes back to the top
        // instead of a copy being stacked over it.
        intent.setFlags(67108864);
        intent.putExtra("ux", 0);
        intent.putExtra("daily_practice_done", true);
        context3.startActivity(intent);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Timber.Forest.d("Ad showed fullscreen content.");
        // Setting affirmations to null drops the fragment's reference to the ad that has just been
        // displayed.
        this.fragment.affirmations = null;
    }
}
