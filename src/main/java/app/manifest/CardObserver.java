/*
 * A Function1 callback bound to a CountdownFrag, where switching_field picks the job. With 0 it
 * receives a String and, if the fragment is attached, posts it to the UI thread inside a
 * MessageRunnable. Any other value receives a List of TextPair, stores it in the fragment's items,
 * shows the first pair on the card, fades both cards in and wires the bottom card's click. Each
 * path returns Unit.INSTANCE.
 */
package app.manifest;

import app.viewbinding.CardBinding;

import app.ui.listeners.MessageRunnable;

import android.content.Context;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class CardObserver implements Function1 {
    // Selects which of the callbacks below this instance performs.
    public final int switching_field;
    public final CountdownFrag fragment;

    public CardObserver(CountdownFrag countdownFrag, int i10) {
        this.switching_field = i10;
        this.fragment = countdownFrag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                Fragment navigationHost = this.fragment;
                // This stops once the fragment is detached, because requireContext and
                // requireActivity would throw then.
                if (navigationHost.isAdded() && navigationHost.getContext() != null) {
                    Context requireContext = navigationHost.requireContext();
                    // runOnUiThread runs the runnable on the main thread, at once if already on
                    // it; 13 is handed to MessageRunnable along with the context and the message.
                    navigationHost.requireActivity().runOnUiThread(new MessageRunnable(13, requireContext, str));
                }
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                CountdownFrag countdownFrag = this.fragment;
                // items is replaced rather than appended to, so repeated emissions keep only the
                // latest list.
                countdownFrag.items.clear();
                ArrayList arrayList = countdownFrag.items;
                arrayList.addAll(list);
                // Only the first TextPair is shown: its first string becomes the title and its
                // second the caption. An empty list leaves the earlier texts untouched but still
                // runs the fade-in below.
                if (arrayList.size() > 0) {
                    CardBinding cardBinding = countdownFrag.binding;
                    Intrinsics.checkNotNull(cardBinding);
                    ((TextView) cardBinding.titleText).setText(((TextPair) arrayList.get(0)).first);
                    CardBinding cardBinding2 = countdownFrag.binding;
                    Intrinsics.checkNotNull(cardBinding2);
                    ((TextView) cardBinding2.captionText).setText(((TextPair) arrayList.get(0)).second);
                }
                // The fade-in runs whether or not the list had entries.
                CardBinding cardBinding3 = countdownFrag.binding;
                Intrinsics.checkNotNull(cardBinding3);
                CardView cardView = (CardView) cardBinding3.topCard;
                // The card starts at alpha 0 before it is made VISIBLE (0), so it never flashes
                // fully opaque before the 700 ms fade to 1.0.
                cardView.setAlpha(0.0f);
                cardView.setVisibility(0);
                // setListener(null) clears any listener that an earlier animation left on this
                // view's reused animator.
                cardView.animate().alpha(1.0f).setDuration(700).setListener(null);
                CardBinding cardBinding4 = countdownFrag.binding;
                Intrinsics.checkNotNull(cardBinding4);
                CardView cardView2 = (CardView) cardBinding4.bottomCard;
                cardView2.setAlpha(0.0f);
                cardView2.setVisibility(0);
                cardView2.animate().alpha(1.0f).setDuration(700).setListener(null);
                // The click listener is set again on every emission; index 0 selects the
                // CountdownClick action.
                CardBinding cardBinding5 = countdownFrag.binding;
                Intrinsics.checkNotNull(cardBinding5);
                ((CardView) cardBinding5.bottomCard).setOnClickListener(new CountdownClick(countdownFrag, 0));
                return Unit.INSTANCE;
        }
    }
}
