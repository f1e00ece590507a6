/*
 * Handles a button press in a dialog about one affirmation row of AffirmationsFragment, chosen by
 * position. With id 0 it deletes that affirmation: a MessageRunnable of kind 4 is started on its
 * own thread with the text, then the text is removed from the fragment's list and the adapter is
 * redrawn. Any other id opens EditAffirmationActivity with the text as the "affirmation" extra. It
 * first sets resumeRefresh, so the list reloads when the fragment resumes.
 */
package app.goals;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.ui.listeners.MessageRunnable;

import valrovel.com.mindset_achieveyourgoals.EditAffirmationActivity;

public final class AffirmationDialogListener implements DialogInterface.OnClickListener {

    public final int id;
    public final AffirmationsFragment fragment;
    public final int position;

    public AffirmationDialogListener(AffirmationsFragment fragment, int position, int id) {
        this.id = id;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.id) {
            case 0:
                AffirmationsFragment affirmationsFragment = this.fragment;
                // The text is read before anything changes, so position must still be valid. An
                // out-of-range position throws IndexOutOfBoundsException.
                Object obj = affirmationsFragment.affirmations.get(this.position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                String affirmation = (String) obj;
                if (affirmationsFragment.isAdded() && affirmationsFragment.getContext() != null) {
                    Context context = affirmationsFragment.requireContext();
                    Thread thread = new Thread(new MessageRunnable(4, context, affirmation));
                    // 10 is Thread.MAX_PRIORITY.
                    thread.setPriority(10);
                    thread.start();
                    // Removal is by value. With two equal texts, the first equal entry in the list
                    // is removed.
                    affirmationsFragment.affirmations.remove(affirmation);
                    RecyclerView.Adapter adapter = affirmationsFragment.affirmationAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("affirmationAdapter");
                        throw null;
                    }
                }
                return;
            default:
                // The flag is raised before the attach check, so it is set even when no activity
                // is started.
                this.fragment.resumeRefresh = true;
                AffirmationsFragment affirmationsFragment2 = this.fragment;
                if (affirmationsFragment2.isAdded() && affirmationsFragment2.getContext() != null) {
                    Context context2 = affirmationsFragment2.requireContext();
                    context2.startActivity(new Intent(context2, EditAffirmationActivity.class).putExtra("affirmation", (String) affirmationsFragment2.affirmations.get(this.position)));
                    return;
                }
                return;
        }
    }
}
