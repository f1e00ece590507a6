package app.goals;

import kotlin.jvm.internal.Intrinsics;

import N1.H_2;
import N1.f0;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import n0.y_2;

// Drag-to-reorder for the affirmations list (type 0) or the vision board (other types).
public final class ReorderCallback extends N1.t_2 {

    /**
     * 0 casts fragment to AffirmationsFragment. Any other value casts it to VisionFragment, and a
     * mismatch throws ClassCastException.
     */
    public final int type;
    public final y_2 fragment;

    public ReorderCallback(int type, y_2 fragment) {
        super();
        this.type = type;
        this.fragment = fragment;
        // Field a starts at -1 before any drag.
        this.a = -1;
    }

    /**
     * Called for each step of a drag. It swaps neighbouring items, so a long drag becomes a chain
     * of swaps.
     */
    @Override
    public final void f(RecyclerView recyclerView, f0 source, f0 target) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(source, "source");
                int fromPosition = source.g();
                int toPosition = target.g();
                AffirmationsFragment affirmationsFragment = (AffirmationsFragment) this.fragment;
                // The data is swapped first and the adapter is notified of the move second, so
                // they stay in step.
                Collections.swap(affirmationsFragment.affirmations, fromPosition, toPosition);
                H_2 adapter = affirmationsFragment.affirmationAdapter;
                if (adapter != null) {
                    adapter.a.c(fromPosition, toPosition);
                    // A drag back to the same slot does not mark the order as changed.
                    if (fromPosition != toPosition) {
                        affirmationsFragment.orderChanged = true;
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("affirmationAdapter");
                throw null;
            // Vision board: after the move, both positions are also notified as changed, so their
            // contents rebind.
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(source, "source");
                int fromPosition2 = source.g();
                int toPosition2 = target.g();
                VisionFragment visionFragment = (VisionFragment) this.fragment;
                Collections.swap(visionFragment.items, fromPosition2, toPosition2);
                H_2 adapter2 = visionFragment.visionAdapter;
                if (adapter2 != null) {
                    adapter2.a.c(fromPosition2, toPosition2);
                    H_2 adapter3 = visionFragment.visionAdapter;
                    if (adapter3 != null) {
                        adapter3.e(fromPosition2);
                        H_2 adapter4 = visionFragment.visionAdapter;
                        if (adapter4 != null) {
                            adapter4.e(toPosition2);
                            // Tells VisionFragment that its order changed and it should reload.
                            visionFragment.pendingReload = true;
                            return;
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

    /**
     * Swipe is a no-op in both modes. Only the argument is checked.
     */
    @Override
    public final void g(f0 viewHolder) {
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
