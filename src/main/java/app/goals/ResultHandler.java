/*
 * Turns results from ManifestViewModel into AffirmationsFragment updates, acting as a Kotlin
 * Function1 that returns Unit in every case. Id 1 takes a list, copies it into the fragment's
 * affirmations, passes that list to the adapter and redraws. Ids 0, 2 and 3 and any other take a
 * string and post it to the UI thread as a MessageRunnable of kind 5, 6, 3 or 2. Ids 2 and 3 also
 * clear orderChanged first. The fragment uses id 0 on resume, 1 for the liveData observer and 4
 * for the first load.
 */
package app.goals;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.adapters.MultiTypeAdapter;
import app.ui.listeners.MessageRunnable;

import androidx.fragment.app.Fragment;

// Handles results of the manifest view model; the id selects the reaction.
public final class ResultHandler implements Function1 {

    /**
     * Fixed per instance. It sets both the type the argument must have and the reaction.
     */
    public final int id;
    public final AffirmationsFragment fragment;

    public ResultHandler(AffirmationsFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.id) {
            case 0: {
                // A non-String argument throws ClassCastException here. A null one passes the cast
                // and then fails checkNotNullParameter.
                String message = (String) it;
                Intrinsics.checkNotNullParameter(message, "it");
                Fragment host = fragment;
                // Skips the message when the fragment is detached, because requireContext() and requireActivity() need an
                // attached host.
                if (host.isAdded() && host.getContext() != null) {
                    Context context = host.requireContext();
                    // runOnUiThread lets the result arrive on any thread. When the caller is
                    // already on the UI thread, the runnable runs at once.
                    host.requireActivity().runOnUiThread(new MessageRunnable(5, context, message));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List affirmations = (List) it;
                AffirmationsFragment affirmationsFragment = fragment;
                // affirmations is final, so it is emptied and refilled in place. Example: a result
                // of three items leaves the fragment with exactly those three, in the model's
                // order.
                affirmationsFragment.affirmations.clear();
                ArrayList current = affirmationsFragment.affirmations;
                current.addAll((Collection) affirmations);
                MultiTypeAdapter multiTypeAdapter = affirmationsFragment.affirmationAdapter;
                // The adapter is created in onViewCreated(); a result that arrives before that ends in the
                // null-field error.
                if (multiTypeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("affirmationAdapter");
                    throw null;
                }
                // Redraws the whole list, since the old and new contents may share no rows.
                multiTypeAdapter.setItems(current);
                multiTypeAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 2: {
                String message = (String) it;
                Intrinsics.checkNotNullParameter(message, "it");
                AffirmationsFragment affirmationsFragment = fragment;
                // Cleared even when the fragment is detached and no message is shown.
                affirmationsFragment.orderChanged = false;
                if (affirmationsFragment.isAdded() && affirmationsFragment.getContext() != null) {
                    Context context = affirmationsFragment.requireContext();
                    affirmationsFragment.requireActivity().runOnUiThread(new MessageRunnable(6, context, message));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String message = (String) it;
                Intrinsics.checkNotNullParameter(message, "it");
                AffirmationsFragment affirmationsFragment = fragment;
                affirmationsFragment.orderChanged = false;
                if (affirmationsFragment.isAdded() && affirmationsFragment.getContext() != null) {
                    Context context = affirmationsFragment.requireContext();
                    affirmationsFragment.requireActivity().runOnUiThread(new MessageRunnable(3, context, message));
                }
                return Unit.INSTANCE;
            }
            // Handles id 4 from onViewCreated's first load and any other id not listed above.
            default: {
                String message = (String) it;
                Intrinsics.checkNotNullParameter(message, "it");
                Fragment host = fragment;
                if (host.isAdded() && host.getContext() != null) {
                    Context context = host.requireContext();
                    host.requireActivity().runOnUiThread(new MessageRunnable(2, context, message));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
