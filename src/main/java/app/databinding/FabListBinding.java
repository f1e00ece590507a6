/*
 * Binds a LinearLayout root that holds a floating action button, a list and a spinner. The public
 * constructor maps views into a 4-slot array. The private constructor casts slots 3, 2 and 1 to
 * the button, ListView and Spinner for FabListSpinnerBinding. It then clears the root's tag, calls
 * setRootTag, sets dirtyFlags to 1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;


public final class FabListBinding extends FabListSpinnerBinding {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362642, 1);
        sViewsWithIds.put(2131362398, 2);
        sViewsWithIds.put(2131361802, 3);
    }


    public FabListBinding(View view) {
        // A size of 4 covers slot 0 for the root plus the three table slots; adding a higher slot
        // to the table needs a larger size here.
        this(view, mapBindings(view, 4, sViewsWithIds));
    }

    // Views are collected once and handed to the superclass constructor.
    private FabListBinding(View view, Object[] objArr) {
        super(view, (FloatingActionButton) objArr[3],
                (ListView) objArr[2],
                (Spinner) objArr[1]);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        // The flags go from -1 to 1, so after construction hasPendingBindings reports true.
        this.dirtyFlags = -1L;
        linearLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }
}
