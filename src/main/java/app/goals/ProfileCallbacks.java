/*
 * Collects three unrelated asynchronous results for the profile fragment. Ad revenue reports are
 * converted to currency units and logged to Firebase Analytics. A successful in-app review request
 * stores its ReviewInfo on the fragment. A refused notification permission shows a toast
 * explaining why alerts need it.
 */
package app.goals;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileCallbacks implements ActivityResultCallback, OnCompleteListener, OnPaidEventListener {
    public final ProfileFragment profile;

    public ProfileCallbacks(ProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        double valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "getCurrencyCode(...)");
        Bundle bundle = new Bundle();
        // Ad values arrive in micro-units, so dividing by one million gives the currency amount;
        // for example, 2500 micros become 0.0025.
        double revenue = valueMicros / 1000000;
        bundle.putDouble("value", revenue);
        bundle.putString("currency", currencyCode);
        Timber.Forest.i("Ad revenue: " + revenue);
        Timber.Forest.i("Ad currency: " + currencyCode);
        Context context = this.profile.getContext();
        // This path needs an attached fragment: a null context throws here, before the event is
        // logged.
        Intrinsics.checkNotNull(context);
        FirebaseAnalytics.getInstance(context).logEvent("ad_impression_final", bundle);
    }

    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        // A failed review request leaves reviewInfo as it was.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            this.profile.reviewInfo = reviewInfo;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(bool, "isGranted");
        // Only a refusal gets feedback; a grant needs no action here.
        if (!bool) {
            Context context = this.profile.getContext();
            if (context != null) {
                Toast.makeText(context, "Please grant Notification permissions to receive alerts for your set goals.", 0).show();
            }
        }
    }
}
