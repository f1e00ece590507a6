/*
 * Binds a FrameLayout root with a floating action button, a frame, a RecyclerView and a text view.
 * mapBindings fills a 5-slot array from the ID table, slots 4, 1 and 2 go to FabRecyclerBinding,
 * and slot 0 is kept as rootFrame. Construction ends with dirtyFlags at 1 and a rebind request, so
 * hasPendingBindings is true until the flags are cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.ViewDataBinding;

public final class FabRecyclerTextBinding extends FabRecyclerBinding {
    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout rootFrame;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362300, 1);
        sViewsWithIds.put(2131362584, 2);
        sViewsWithIds.put(2131362783, 3);
        sViewsWithIds.put(2131362184, 4);
    }



    public FabRecyclerTextBinding(View view) {
        // The 5 slots are the root at index 0 plus the IDs mapped to slots 1 through 4.
        this(view, ViewDataBinding.mapBindings(view, 5, sViewsWithIds));
    }

    // Views are collected once and handed to the superclass constructor.
    private FabRecyclerTextBinding(View view, Object[] objArr) {
        super(view, (FloatingActionButton) objArr[4],
                (FrameLayout) objArr[1],
                (RecyclerView) objArr[2]);
        TextView textView = (TextView) objArr[3];
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.dirtyFlags = -1L;
        // rootFrame is the view mapBindings placed in slot 0, the layout's root.
        this.rootFrame = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        // This locked write pairs with the locked reads and writes in hasPendingBindings and
        // invalidateAll.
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
