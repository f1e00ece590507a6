/*
 * Follows a banner ad's lifecycle and, once the banner has loaded, registers itself as that
 * banner's paid-event listener, so each revenue report is forwarded to Firebase Analytics. One
 * instance is both the AdListener and the OnPaidEventListener. target is cast to the host class
 * picked by mode.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.PagerBinding;


import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import valrovel.com.mindset_achieveyourgoals.ActivityShowFragment;
import valrovel.com.mindset_achieveyourgoals.fragmentspack.FragmentHolder;

/**
 * Banner events: mode 0 serves ActivityShowFragment, 1 FragmentHolder. A loaded banner's paid
 * events are logged as "ad_impression_final" {value, currency}.
 */
public final class AdEventHandler extends AdListener implements OnPaidEventListener {
    /**
     * Picks the cast applied to target in onAdLoaded; any value other than 0 or 1 makes onAdLoaded
     * do nothing.
     */
    public final int mode;
    public final Object target;

    public AdEventHandler(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAdClicked() {
        int mode = this.mode;
    }

    @Override
    public void onAdClosed() {
        int mode = this.mode;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Load errors are ignored.
    }

    @Override
    public void onAdImpression() {
        int mode = this.mode;
    }

    @Override
    public final void onAdLoaded() {
        Object target = this.target;
        // The paid-event listener is attached here, not at construction, so it is only tied to a
        // banner that has actually loaded.
        switch (mode) {
            case 0:
                ActivityShowFragment activityShowFragment = (ActivityShowFragment) target;
                AdView mAdView = activityShowFragment.adView;
                // A null AdView means the property was never assigned, and
                // throwUninitializedPropertyAccessException raises an exception naming mAdView.
                // The throw null after it is never reached.
                if (mAdView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdView");
                    throw null;
                }
                mAdView.setOnPaidEventListener(this);
                break;
            case 1:
                FragmentHolder fragmentHolder = (FragmentHolder) target;
                ((PagerBinding) fragmentHolder.bindingLazy.getValue()).container.setVisibility(View.VISIBLE);
                AdView mAdView2 = fragmentHolder.mAdView;
                if (mAdView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdView");
                    throw null;
                }
                mAdView2.setOnPaidEventListener(this);
                break;
        }
    }

    @Override
    public void onAdOpened() {
        int mode = this.mode;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        Bundle bundle = new Bundle();
        // AdValue reports micros, so dividing by 1,000,000 gives currency units; for example,
        // 2,500 micros is logged as 0.0025.
        bundle.putDouble("value", adValue.getValueMicros() / 1000000.0);
        bundle.putString("currency", adValue.getCurrencyCode());
        // target is used as the Context for FirebaseAnalytics, so it must be a Context in
        // whichever mode the handler was built with.
        FirebaseAnalytics.getInstance((Context) target).logEvent("ad_impression_final", bundle);
    }
}
