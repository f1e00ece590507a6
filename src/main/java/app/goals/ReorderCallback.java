/*
 * Lets the user drag rows up or down to reorder either AffirmationsFragment's affirmations (type
 * 0) or VisionFragment's items (any other type). Each onMove call swaps the entries at the source
 * and target positions and tells the adapter. The affirmations case sets orderChanged when the
 * positions differ. The vision case also rebinds both rows and sets pendingReload. Swipe flags are
 * 0, so onSwiped has nothing to do.
 */
package app.goals;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

// Drag-to-reorder for the affirmations list (type 0) or the vision board (other types).
public final class ReorderCallback extends ItemTouchHelper.Callback {

    public final int type;
    /**
     * Cast by type in onMove. A fragment of the other class throws ClassCastException on the first
     * drag.
     */
    public final Fragment fragment;

    public ReorderCallback(int type, Fragment fragment) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    /** Rows move up and down; they are not swiped away. */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(source, "source");
                // Example: dragging row 2 onto row 3 swaps entries 2 and 3 and calls
                // notifyItemMoved(2, 3). A holder reporting NO_POSITION (-1) makes
                // Collections.swap throw IndexOutOfBoundsException.
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                AffirmationsFragment affirmationsFragment = (AffirmationsFragment) this.fragment;
                Collections.swap(affirmationsFragment.affirmations, fromPosition, toPosition);
                RecyclerView.Adapter adapter = affirmationsFragment.affirmationAdapter;
                if (adapter != null) {
                    adapter.notifyItemMoved(fromPosition, toPosition);
                    // The move is accepted either way. orderChanged is only raised when the two
                    // positions differ.
                    if (fromPosition != toPosition) {
                        affirmationsFragment.orderChanged = true;
                        return true;
                    }
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("affirmationAdapter");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(source, "source");
                int fromPosition2 = source.getAdapterPosition();
                int toPosition2 = target.getAdapterPosition();
                VisionFragment visionFragment = (VisionFragment) this.fragment;
                Collections.swap(visionFragment.items, fromPosition2, toPosition2);
                RecyclerView.Adapter adapter2 = visionFragment.visionAdapter;
                if (adapter2 != null) {
                    adapter2.notifyItemMoved(fromPosition2, toPosition2);
                    RecyclerView.Adapter adapter3 = visionFragment.visionAdapter;
                    if (adapter3 != null) {
                        // After the move animation both affected rows are rebound, so each shows
                        // the data now at its position.
                        adapter3.notifyItemChanged(fromPosition2);
                        RecyclerView.Adapter adapter4 = visionFragment.visionAdapter;
                        if (adapter4 != null) {
                            adapter4.notifyItemChanged(toPosition2);
                            // Unlike orderChanged, pendingReload is set on every move, including
                            // one onto the same position.
                            visionFragment.pendingReload = true;
                            return true;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("visionAdapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("visionAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("visionAdapter");
                throw null;
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                return;
            default:
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                return;
        }
    }
}
