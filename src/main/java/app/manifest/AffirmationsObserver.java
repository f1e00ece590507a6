/*
 * A one-argument callback bound to an AffirmationsFrag, where switching_field picks between two
 * jobs. With 0 it takes a List, copies it into the fragment's items, picks a start position from
 * the activity intent or the fragment's pendingIndex, and then either fills the card or disables
 * it. Any other value takes a String and, if the fragment is still attached, posts it to the UI
 * thread inside a MessageRunnable. Both paths return Unit.INSTANCE, as Function1 expects.
 */
package app.manifest;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.CardSpinnerBinding;
import app.ui.listeners.MessageRunnable;

import valrovel.com.mindset_achieveyourgoals.fragmentspack.AffirmationsFrag;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;


import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class AffirmationsObserver implements Function1 {
    // Selects which of the callbacks below this instance performs.
    public final int switching_field;
    /**
     * Both branches read this fragment's items, pendingIndex, binding and activity.
     */
    public final AffirmationsFrag fragment;

    public AffirmationsObserver(AffirmationsFrag frag, int i10) {
        this.switching_field = i10;
        this.fragment = frag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                List list = (List) obj;
                AffirmationsFrag affirmationsFrag = this.fragment;
                // Clearing first makes the new list a full replacement, so a later emission never
                // leaves stale entries behind.
                affirmationsFrag.items.clear();
                ArrayList arrayList = affirmationsFrag.items;
                arrayList.addAll(list);
                // 1000 works as a marker for "no index extra", so only an intent that carries some
                // other int overrides pendingIndex; an extra of exactly 1000 counts as absent.
                if (affirmationsFrag.requireActivity().getIntent().getIntExtra("index", 1000) != 1000) {
                    // The extra is known to be present here, so the default 0 is never used and
                    // the value read equals the one just tested.
                    affirmationsFrag.pendingIndex = affirmationsFrag.requireActivity().getIntent().getIntExtra("index", 0);
                }
                // This is a bounds check: with 3 items, indices 0 to 2 pass, while an empty list
                // gives -1 >= 0, which is false, so the empty message is shown.
                if (arrayList.size() - 1 >= affirmationsFrag.pendingIndex) {
                    CardSpinnerBinding cardSpinnerBinding = affirmationsFrag.binding;
                    Intrinsics.checkNotNull(cardSpinnerBinding);
                    // binding must still exist here, or checkNotNull throws.
                    cardSpinnerBinding.titleText.setText((CharSequence) arrayList.get(affirmationsFrag.pendingIndex));
                } else {
                    CardSpinnerBinding cardSpinnerBinding2 = affirmationsFrag.binding;
                    Intrinsics.checkNotNull(cardSpinnerBinding2);
                    cardSpinnerBinding2.titleText.setText("You don't have any affirmations.");
                    CardSpinnerBinding cardSpinnerBinding3 = affirmationsFrag.binding;
                    Intrinsics.checkNotNull(cardSpinnerBinding3);
                    // A disabled card does not react to taps when there is nothing to show.
                    cardSpinnerBinding3.cardView.setEnabled(false);
                }
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                Fragment navigationHost = this.fragment;
                // Delivery is skipped once the fragment is detached, because requireContext and
                // requireActivity would throw then.
                if (navigationHost.isAdded() && navigationHost.getContext() != null) {
                    Context requireContext = navigationHost.requireContext();
                    // runOnUiThread runs the runnable on the main thread, at once if the caller is
                    // already on it; 12 is handed to MessageRunnable along with the context and
                    // the text.
                    navigationHost.requireActivity().runOnUiThread(new MessageRunnable(12, requireContext, str));
                }
                return Unit.INSTANCE;
        }
    }
}
