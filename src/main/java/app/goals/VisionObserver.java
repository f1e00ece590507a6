/*
 * Handles results from ManifestViewModel for VisionFragment, with kind choosing the action. Kinds
 * 0, 1, 2 and 3, and every kind other than 4, expect a non-null String and, if the fragment is
 * still attached, post a MessageRunnable with a different number to the UI thread; kinds 1 and 2
 * also clear pendingReload. Kind 4 expects a list of cards, replaces the fragment's items with it
 * and calls refreshList. Each call returns Unit.INSTANCE as the Kotlin function result.
 */
package app.goals;

import android.content.Context;

import java.util.Collection;
import java.util.List;

import app.ui.listeners.MessageRunnable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/* Callback for the view model: shows a message or refreshes the list, selected by kind. */
public final class VisionObserver implements Function1 {
    public final int kind;
    public final VisionFragment fragment;

    public VisionObserver(VisionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    String it = (String) obj;
                    // checkNotNullParameter throws on a null message, so a String must be passed
                    // for this kind.
                    Intrinsics.checkNotNullParameter(it, "it");
                    Fragment host = this.fragment;
                    // requireContext and requireActivity throw when the fragment is detached, so
                    // this check guards them; a detached fragment drops the message silently.
                    if (host.isAdded() && host.getContext() != null) {
                        Context context = host.requireContext();
                        // runOnUiThread runs the runnable at once when already on the main thread,
                        // or posts it there from any other thread.
                        host.requireActivity().runOnUiThread(new MessageRunnable(8, context, it));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String it = (String) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    VisionFragment visionFragment = this.fragment;
                    // pendingReload is cleared even when the fragment is detached and no message
                    // is shown.
                    visionFragment.pendingReload = false;
                    if (visionFragment.isAdded() && visionFragment.getContext() != null) {
                        Context context = visionFragment.requireContext();
                        visionFragment.requireActivity().runOnUiThread(new MessageRunnable(7, context, it));
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String it = (String) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    VisionFragment visionFragment = this.fragment;
                    visionFragment.pendingReload = false;
                    if (visionFragment.isAdded() && visionFragment.getContext() != null) {
                        Context context = visionFragment.requireContext();
                        visionFragment.requireActivity().runOnUiThread(new MessageRunnable(10, context, it));
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String msg = (String) obj;
                    Intrinsics.checkNotNullParameter(msg, "it");
                    Fragment host = this.fragment;
                    if (host.isAdded() && host.getContext() != null) {
                        Context context = host.requireContext();
                        host.requireActivity().runOnUiThread(new MessageRunnable(11, context, msg));
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Kind 4 is registered on visionItems with the view lifecycle owner, so
                    // LiveData calls it on the main thread while the view is active and binding is
                    // set; no attached check is done.
                    List latestGoals = (List) obj;
                    VisionFragment visionFragment = this.fragment;
                    // Clearing before adding replaces the whole list; an empty list leaves items
                    // empty, and refreshList then shows the empty text.
                    visionFragment.items.clear();
                    visionFragment.items.addAll((Collection) latestGoals);
                    visionFragment.refreshList();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Kind 5 from onViewCreated lands here, as would any other unlisted kind.
                    String it = (String) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    Fragment host = this.fragment;
                    if (host.isAdded() && host.getContext() != null) {
                        Context context = host.requireContext();
                        host.requireActivity().runOnUiThread(new MessageRunnable(9, context, it));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
