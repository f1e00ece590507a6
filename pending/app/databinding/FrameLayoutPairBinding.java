/*
 * Concrete PairFrameBinding for a layout with two FrameLayouts, plus a static table that maps view
 * IDs to slots 1 through 14. Its only state is dirtyFlags, guarded by the instance lock, and
 * hasPendingBindings reports whether that value is nonzero. The constructor just forwards the root
 * view and both frames to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public final class FrameLayoutPairBinding extends PairFrameBinding {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361979, 1);
        sViewsWithIds.put(2131362270, 2);
        sViewsWithIds.put(2131361990, 3);
        sViewsWithIds.put(2131362658, 4);
        sViewsWithIds.put(2131362849, 5);
        sViewsWithIds.put(2131362845, 6);
        sViewsWithIds.put(2131362359, 7);
        sViewsWithIds.put(2131362823, 8);
        sViewsWithIds.put(2131362547, 9);
        sViewsWithIds.put(2131362489, 10);
        sViewsWithIds.put(2131361997, 11);
        sViewsWithIds.put(2131362014, 12);
        sViewsWithIds.put(2131362261, 13);
        sViewsWithIds.put(2131362221, 14);
    }

    @Override
    public final void invalidateAll() {
        // The lock matters because dirtyFlags is a long, and Java does not guarantee that an
        // unsynchronized long write is atomic against the read in hasPendingBindings.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including -1; only exactly 0 returns false.
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    /**
     * dirtyFlags is not written here, so it starts at its default of 0.
     */
    public FrameLayoutPairBinding(View view, FrameLayout frameLayout, FrameLayout frameLayout2) {
        super(view, frameLayout, frameLayout2);
    }
}
