/*
 * Dispatches clicks on the profile screen's controls, with kind picking the behaviour. Kind 0
 * opens the product link in an external app, and kind 1 steps to the next saved goal and refreshes
 * the goal card's texts. Kinds 2 and 3 open DisplayInfo with matching keys, and kind 4 may show an
 * interstitial before moving to FragmentHolder. Any other kind opens the new-goal editor. Most
 * branches read or change state on the shared ProfileFragment, so its binding and productLink must
 * be set before their clicks arrive.
 */
package app.goals;

import app.databinding.ProgressDashboardBinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.manifest.TextPair;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import utils.AppSession;

import valrovel.com.mindset_achieveyourgoals.AddNewGoal;
import valrovel.com.mindset_achieveyourgoals.DisplayInfo;
import valrovel.com.mindset_achieveyourgoals.fragmentspack.FragmentHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment profileFragment, int i) {
        this.kind = i;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        InterstitialAd ad;
        ProfileFragment profile;
        switch (this.kind) {
            case 0:
                profile = this.fragment;
                String productLink = profile.productLink;
                // productLink is assigned in onViewCreated; a click before that throws the
                // uninitialized-property exception.
                if (productLink == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mProductLink");
                    throw null;
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(productLink));
                // Skipped silently once the fragment is no longer attached, because requireContext
                // would throw.
                if (profile.isAdded() && profile.getContext() != null) {
                    Context context = profile.requireContext();
                    // resolveActivity returns null when no installed app handles the URI. A toast
                    // is then shown instead of calling startActivity, which would throw
                    // ActivityNotFoundException.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                        return;
                    } else {
                        Toast.makeText(context, "No application found to open the link", 0).show();
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                profile = this.fragment;
                // With no goals the click does nothing and goalIndex stays unchanged.
                if (!profile.goals.isEmpty()) {
                    // Advances cyclically. With three goals, index 2 becomes 3, which is not below
                    // the size, so it wraps to 0 and the title reads Primary Goal. Index 0 becomes
                    // 1 and the title reads My Goal.
                    int i2 = profile.goalIndex + 1;
                    profile.goalIndex = i2;
                    if (i2 >= profile.goals.size()) {
                        profile.goalIndex = 0;
                        ProgressDashboardBinding binding = profile.binding;
                        if (binding != null) {
                            binding.titleView.setText("Primary Goal");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ProgressDashboardBinding binding2 = profile.binding;
                        if (binding2 != null) {
                            binding2.titleView.setText("My Goal");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    ProgressDashboardBinding binding3 = profile.binding;
                    if (binding3 != null) {
                        // Each goal is a TextPair: its first text fills valueView and its second
                        // fills goalView.
                        String str = ((TextPair) profile.goals.get(profile.goalIndex)).first;
                        binding3.valueView.setText(str);
                        ProgressDashboardBinding binding4 = profile.binding;
                        if (binding4 != null) {
                            String str2 = ((TextPair) profile.goals.get(profile.goalIndex)).second;
                            binding4.goalView.setText(str2);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 2:
                Fragment host = this.fragment;
                // Cases 2 and 3 differ only in the key extra passed to DisplayInfo.
                host.startActivity(new Intent(host.getContext(), DisplayInfo.class).putExtra("key", 2));
                return;
            case 3:
                Fragment host2 = this.fragment;
                host2.startActivity(new Intent(host2.getContext(), DisplayInfo.class).putExtra("key", 3));
                return;
            case 4:
                ProfileFragment fragment = this.fragment;
                // The banner is destroyed before leaving this screen, whether or not an
                // interstitial is then shown.
                AdView bannerAdView = fragment.adView;
                if (bannerAdView != null) {
                    bannerAdView.destroy();
                }
                // When the fragment is detached, neither the ad nor the next screen is shown.
                if (fragment.isAdded() && fragment.getContext() != null) {
                    Context context2 = fragment.requireContext();
                    if (fragment.interstitialAd != null) {
                        // The ad opt-out flag lives in a preferences file and under a key that are
                        // both named by the same string resource. Pro status is read from
                        // manifest_shared_preference.
                        boolean adsDisabled = context2.getSharedPreferences(context2.getString(2131952017), 0).getBoolean(context2.getString(2131952017), false);
                        boolean proUser = context2.getSharedPreferences("manifest_shared_preference", 0).getBoolean("is_subscription_pro_user", false);
                        // The interstitial is only shown to free users after the first session
                        if (!adsDisabled && !proUser && AppSession.openCount > 1) {
                            ad = fragment.interstitialAd;
                            if (ad != null) {
                                // FullscreenAdCallback opens FragmentHolder when the ad is
                                // dismissed, so navigation continues after the ad rather than
                                // here.
                                ad.setFullScreenContentCallback(new FullscreenAdCallback(context2, fragment));
                            }
                            InterstitialAd ad2 = fragment.interstitialAd;
                            Intrinsics.checkNotNull(ad2);
                            ad2.show(fragment.requireActivity());
                            // Returning here keeps FragmentHolder from being started a second time
                            // alongside the ad callback.
                            return;
                        }
                    }
                    // Reached when no ad is loaded or the user is exempt from ads, so navigation
                    // happens at once.
                    Context context3 = fragment.getContext();
                    context2.startActivity(new Intent(context3, FragmentHolder.class));
                    return;
                }
                return;
            default:
                Fragment host3 = this.fragment;
                Context context4 = host3.getContext();
                // This listener only ever sends isNewGoal as true.
                Intent intent2 = new Intent(context4, AddNewGoal.class);
                intent2.putExtra("isNewGoal", true);
                host3.startActivity(intent2);
                return;
        }
    }
}
