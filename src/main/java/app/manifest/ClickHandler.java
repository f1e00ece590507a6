/*
 * One View.OnClickListener class serves all of ManifestFragment's buttons, and switching_field
 * picks the action. ManifestFragment assigns 0 to next, 1 to back, 2 to save, 3 to cancel, 4 to
 * reset, 5 to skip, 6 to email and 7 to start. Cases that read fragment.binding need the view to
 * still exist, or checkNotNull throws. Cases 3 and 5 first check that the fragment is attached.
 * Cases 0 and 1 flip cards through ManifestFragment.flipViews, and the last case reloads data
 * through loadManifest.
 */
package app.manifest;

import app.databinding.ScrollButtonsBinding;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.cardview.widget.CardView;

import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ClickHandler implements View.OnClickListener {
    // Selects which button action this instance performs.
    public final int switching_field;
    public final ManifestFragment fragment;

    public ClickHandler(ManifestFragment manifestFragment, int i10) {
        this.switching_field = i10;
        this.fragment = manifestFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                // Next: the top card shrinks away and the bottom card takes its place.
                ManifestFragment manifestFragment = this.fragment;
                ScrollButtonsBinding scrollButtonsBinding = manifestFragment.binding;
                Intrinsics.checkNotNull(scrollButtonsBinding);
                CardView cardView = scrollButtonsBinding.topCard;
                ScrollButtonsBinding scrollButtonsBinding2 = manifestFragment.binding;
                Intrinsics.checkNotNull(scrollButtonsBinding2);
                CardView cardView2 = scrollButtonsBinding2.bottomCard;
                ManifestFragment.flipViews(cardView, cardView2);
                return;
            case 1:
                // Back: the top card flips to the info card instead of the bottom card.
                ManifestFragment manifestFragment2 = this.fragment;
                ScrollButtonsBinding scrollButtonsBinding3 = manifestFragment2.binding;
                Intrinsics.checkNotNull(scrollButtonsBinding3);
                CardView cardView3 = scrollButtonsBinding3.topCard;
                ScrollButtonsBinding scrollButtonsBinding4 = manifestFragment2.binding;
                Intrinsics.checkNotNull(scrollButtonsBinding4);
                CardView cardView4 = scrollButtonsBinding4.infoCard;
                ManifestFragment.flipViews(cardView3, cardView4);
                return;
            case 2:
                ScrollButtonsBinding scrollButtonsBinding5 = this.fragment.binding;
                Intrinsics.checkNotNull(scrollButtonsBinding5);
                // Save hides the bottom card with GONE (8), so the card also gives up its layout
                // space.
                scrollButtonsBinding5.bottomCard.setVisibility(8);
                return;
            case 3:
                Fragment navigationHost = this.fragment;
                // This needs an attached fragment with a context, because the store address is
                // built from the package name.
                if (navigationHost.isAdded() && navigationHost.getContext() != null) {
                    Context context = navigationHost.requireContext();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName()));
                    // The flags 1073741824, 524288 and 134217728 are FLAG_ACTIVITY_NO_HISTORY,
                    // FLAG_ACTIVITY_NEW_DOCUMENT and FLAG_ACTIVITY_MULTIPLE_TASK.
                    intent.addFlags(1073741824);
                    intent.addFlags(524288);
                    intent.addFlags(134217728);
                    try {
                        context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("http://play.google.com/store/apps/details?id=" + navigationHost.requireContext().getPackageName())));
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                ManifestFragment manifestFragment3 = this.fragment;
                ScrollButtonsBinding scrollButtonsBinding6 = manifestFragment3.binding;
                Intrinsics.checkNotNull(scrollButtonsBinding6);
                // Reset hides the info card with GONE.
                scrollButtonsBinding6.infoCard.setVisibility(8);
                ScrollButtonsBinding scrollButtonsBinding7 = manifestFragment3.binding;
                Intrinsics.checkNotNull(scrollButtonsBinding7);
                scrollButtonsBinding7.infoCard.setVisibility(8);
                return;
            case 5:
                Fragment navigationHost2 = this.fragment;
                // Skip opens SubscriptionActivity, but only while the fragment is attached.
                if (navigationHost2.isAdded() && navigationHost2.getContext() != null) {
                    Context requireContext = navigationHost2.requireContext();
                    requireContext.startActivity(new Intent(requireContext, SubscriptionActivity.class));
                    return;
                }
                return;
            case 6:
                Fragment navigationHost3 = this.fragment;
                // Email builds an ACTION_SEND intent with a mailto URI and a plain-text type, then
                // wraps it in a chooser so the user picks the mail client.
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setData(Uri.parse("mailto:"));
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@studio.example"});
                intent2.putExtra("android.intent.extra.SUBJECT", "Manifest app Feedback");
                intent2.putExtra("android.intent.extra.TEXT", "");
                // Any failure to start the chooser is swallowed, so the tap simply does nothing.
                try {
                    navigationHost3.startActivity(Intent.createChooser(intent2, "Choose Email Client:"));
                    return;
                } catch (Exception unused2) {
                    return;
                }
            default:
                ManifestFragment manifestFragment4 = this.fragment;
                // Start: index is set before loadManifest, because that call reads index once when
                // it launches the load; swapping the two lines would load with the old index.
                manifestFragment4.index = 1;
                manifestFragment4.loadManifest();
                Timber.Forest.d("The interstitial wasn't loaded yet.");
                return;
        }
    }
}
