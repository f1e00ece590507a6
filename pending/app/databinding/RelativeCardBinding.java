/*
 * Binds a card layout whose root is a RelativeLayout. The public constructor collects the views
 * into a 16-slot array using the ID-to-slot table. The private constructor casts each slot to its
 * widget type, passes slots 12 and 14 to PairFrameBinding, and finishes by requesting a rebind.
 * Slot 0 is read as the root RelativeLayout, and slots 1 through 15 come from the table.
 * dirtyFlags, held under the instance lock, decides what hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import binding.BindingBase;

public final class RelativeCardBinding extends PairFrameBinding {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        // Fifteen IDs map to slots 1 to 15, which together with slot 0 for the root fills the 16
        // slots asked for below.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361979, 1);
        sViewsWithIds.put(2131362270, 2);
        sViewsWithIds.put(2131361983, 3);
        sViewsWithIds.put(2131362744, 4);
        sViewsWithIds.put(2131362743, 5);
        sViewsWithIds.put(2131362551, 6);
        sViewsWithIds.put(2131362810, 7);
        sViewsWithIds.put(2131361960, 8);
        sViewsWithIds.put(2131361991, 9);
        sViewsWithIds.put(2131362654, 10);
        sViewsWithIds.put(2131361982, 11);
        sViewsWithIds.put(2131362014, 12);
        sViewsWithIds.put(2131362265, 13);
        sViewsWithIds.put(2131362219, 14);
        sViewsWithIds.put(2131362639, 15);
    }



    public RelativeCardBinding(View view) {
        // The 16 must stay one more than the highest slot in sViewsWithIds, or the casts in the
        // private constructor index past the array.
        this(view, BindingBase.collectViews(view, 16, sViewsWithIds));
    }

    // Views are collected once and handed to the superclass constructor.
    private RelativeCardBinding(View view, Object[] objArr) {
        super(view, (FrameLayout) objArr[12], (FrameLayout) objArr[14]);
        // Each cast throws ClassCastException if a slot holds a different widget type than the one
        // expected at that index.
        Button button = (Button) objArr[8];
        CardView cardView = (CardView) objArr[1];
        CardView cardView2 = (CardView) objArr[11];
        CardView cardView3 = (CardView) objArr[3];
        CardView cardView4 = (CardView) objArr[9];
        FrameLayout frameLayout = (FrameLayout) objArr[12];
        FrameLayout frameLayout2 = (FrameLayout) objArr[14];
        Button button2 = (Button) objArr[13];
        TextView textView = (TextView) objArr[2];
        ProgressBar progressBar = (ProgressBar) objArr[6];
        Spinner spinner = (Spinner) objArr[15];
        Button button3 = (Button) objArr[10];
        TextView textView2 = (TextView) objArr[5];
        TextView textView3 = (TextView) objArr[4];
        TextView textView4 = (TextView) objArr[7];
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        // The flags move from -1 to 1 before requestRebind, so a new instance reports pending
        // bindings until something clears them.
        this.dirtyFlags = -1L;
        relativeLayout.setTag(null);
        registerRoot(view);
        // This is the same lock that invalidateAll and hasPendingBindings take, so those calls
        // cannot interleave with this write.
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
