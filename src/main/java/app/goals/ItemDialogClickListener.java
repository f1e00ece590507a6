/*
 * Handles a choice from the item dialog for the card at position in the fragment's items list.
 * Kind 0 starts a background database delete and removes the card from the list at once. Any other
 * kind starts the edit screen with the card's text and image id. Both paths first check that
 * position is still in range, since the list may have changed while the dialog was open, and then
 * that the fragment is still attached.
 */
package app.goals;

import app.onboarding.VisionCard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.EditVisionBoard;

import kotlin.jvm.internal.Intrinsics;

/* Dialog choice for a vision board item: kind 0 deletes it, any other kind opens it for editing. */
public final class ItemDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final int position;
    public final VisionFragment fragment;
    /**
     * Only the "no longer exists" toasts read this field; the branches below take a fresh context
     * from the fragment instead.
     */
    public final Context context;

    public ItemDialogClickListener(int position, VisionFragment fragment, Context context, int kind) {
        this.kind = kind;
        this.position = position;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                { // Delete the item
                    if (position >= 0 && position < fragment.items.size()) {
                        ArrayList<VisionCard> items = fragment.items;
                        VisionCard card = items.get(position);
                        Intrinsics.checkNotNullExpressionValue(card, "get(...)");
                        if (fragment.isAdded() && fragment.getContext() != null) {
                            Context context = fragment.requireContext();
                            // DispatchTask kind 0 deletes the table rows whose vision_image_uri
                            // equals this card's visionImageId.
                            Runnable dbRunnable = new DispatchTask(context, 0, card);

                            // The delete runs on its own thread, and the card is removed from
                            // items and the screen redrawn without waiting for it, so the list can
                            // change before the row is gone.
                            Thread bgthread = new Thread(dbRunnable);
                            bgthread.setPriority(Thread.MAX_PRIORITY);
                            bgthread.start();

                            items.remove(card);
                            fragment.refreshList();
                        }
                        // When the fragment is detached, nothing is deleted and no toast is shown.
                        return;
                    }
                    Toast.makeText(context, "Item no longer exists.", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                { // Open the item for editing
                    if (position >= 0 && position < fragment.items.size()) {
                        // navigating is set before the attached check, so the next onResume
                        // refreshes even when no activity was started here.
                        fragment.navigating = true;
                        if (fragment.isAdded() && fragment.getContext() != null) {
                            Context context = fragment.requireContext();
                            Intent intent = new Intent(context, EditVisionBoard.class);
                            ArrayList<VisionCard> items = fragment.items;
                            // Both extras come from the same position, for example items.get(2)
                            // for the third card.
                            intent.putExtra("affirmation", items.get(position).visionText);
                            intent.putExtra("path", items.get(position).visionImageId);
                            context.startActivity(intent);
                        }
                        return;
                    }
                    Toast.makeText(context, "Item no longer exists.", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
