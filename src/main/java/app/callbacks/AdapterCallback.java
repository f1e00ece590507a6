/*
 * Building the dialog needs the fragment's context, and requireContext throws if the fragment is
 * detached when a card is tapped. target must be a VisionFragment for the cast to succeed. Both
 * buttons pass the tapped position, the fragment and the context to ItemDialogClickListener, and
 * only its last argument differs: 1 for Edit, 0 for Delete.
 */
package app.callbacks;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.goals.ItemDialogClickListener;
import app.goals.VisionFragment;
import app.onboarding.VisionCardListener;

import valrovel.com.mindset_achieveyourgoals.R;

/**
 * Kind 11: a tapped vision board card offers Edit or Delete (ItemDialogClickListener kinds 1 and 0).
 */
public final class AdapterCallback implements VisionCardListener {
    public final int kind;
    public final Object target;

    public AdapterCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCardSelected(int position, int code) {
        VisionFragment fragment = (VisionFragment) this.target;
        Context context = fragment.requireContext();
        new AlertDialog.Builder(context)
                .setTitle(R.string.vision_item_title)
                .setPositiveButton(R.string.vision_item_edit, new ItemDialogClickListener(position, fragment, context, 1))
                .setNegativeButton(R.string.vision_item_delete, new ItemDialogClickListener(position, fragment, context, 0))
                .show();
    }
}
