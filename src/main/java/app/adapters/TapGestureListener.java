/*
 * Decides what taps on an affirmation row do. A confirmed single tap sets the holder's
 * doubleTapPending flag and posts a SingleTapRunnable to the main thread after the double-tap
 * timeout. A double tap clears that flag and opens a dialog that offers to delete or edit the
 * affirmation at the row's position. The dialog reaches its AffirmationsFragment through the
 * adapter's host, cast to OnBoardingController.
 */
package app.adapters;

import app.goals.SingleTapRunnable;
import app.goals.AffirmationDialogListener;
import app.goals.AffirmationsFragment;
import app.onboarding.OnBoardingController;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Toast;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final AffirmationViewHolder holder;
    public final MultiTypeAdapter adapter;

    public TapGestureListener(AffirmationViewHolder holder, MultiTypeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        AffirmationViewHolder holder = this.holder;
        int adapterPosition = holder.getAdapterPosition();
        // The flag is cleared before any check, so it is false after every double tap, even when
        // no dialog opens.
        holder.doubleTapPending = false;
        if (adapterPosition != -1) {
            // The host is cast to OnBoardingController and its fragment to AffirmationsFragment. A
            // null host skips the dialog, and a host of another type would throw
            // ClassCastException.
            OnBoardingController onBoardingController = (OnBoardingController) this.adapter.getHost();
            if (onBoardingController != null) {
                AffirmationsFragment affirmationsFragment = (AffirmationsFragment) onBoardingController.fragment;
                MultiTypeAdapter affirmationAdapter = affirmationsFragment.affirmationAdapter;
                // Throws if the fragment's adapter was never assigned.
                if (affirmationAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("affirmationAdapter");
                    throw null;
                }
                // Nothing is shown unless the position fits the fragment adapter's item count and
                // the fragment is attached to an activity. The check below against the
                // affirmations list shows a short toast (0 is LENGTH_SHORT) when that list is
                // shorter than the adapter's items.
                if (adapterPosition < affirmationAdapter.getItems().size() && affirmationsFragment.isAdded() && affirmationsFragment.getActivity() != null) {
                    Context context = affirmationsFragment.requireContext();
                    if (adapterPosition < 0 || adapterPosition >= affirmationsFragment.affirmations.size()) {
                        Toast.makeText(context, "Something went wrong", 0).show();
                        return true;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Delete :");
                    builder.setMessage((CharSequence) affirmationsFragment.affirmations.get(adapterPosition));
                    // Both buttons use the same listener class and differ only in the last
                    // argument: 0 for Delete, 1 for Edit.
                    builder.setPositiveButton("Delete", new AffirmationDialogListener(affirmationsFragment, adapterPosition, 0));
                    builder.setNegativeButton("Edit", new AffirmationDialogListener(affirmationsFragment, adapterPosition, 1));
                    Dialog alertDialogBuilder = builder.create();
                    Intrinsics.checkNotNullExpressionValue(alertDialogBuilder, "create(...)");
                    alertDialogBuilder.show();
                    return true;
                }
            }
        }
        // Every path returns true, so the detector treats each double tap as handled.
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        AffirmationViewHolder holder = this.holder;
        int adapterPosition = holder.getAdapterPosition();
        // The position is read before the delay, so the runnable gets the row's position as it was
        // when tapped.
        holder.doubleTapPending = true;
        // getDoubleTapTimeout is in milliseconds, so the runnable fires that long after the single
        // tap is confirmed.
        new Handler(Looper.getMainLooper()).postDelayed(new SingleTapRunnable(holder, adapterPosition, this.adapter, 3), ViewConfiguration.getDoubleTapTimeout());
        return true;
    }
}
