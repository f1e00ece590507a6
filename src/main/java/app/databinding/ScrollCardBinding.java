/*
 * Binds a card with a spinner whose root is a ScrollView. mapBindings fills an 11-slot array from
 * the ID table. The private constructor casts slots 1 through 10 to the widget types
 * CardSpinnerBinding expects and treats slot 0 as the ScrollView root. It then clears the root's
 * tag, calls setRootTag, sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings is true
 * until the flags are cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public final class ScrollCardBinding extends CardSpinnerBinding {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362222, 1);
        sViewsWithIds.put(2131362819, 2);
        sViewsWithIds.put(2131362403, 3);
        sViewsWithIds.put(2131362746, 4);
        sViewsWithIds.put(2131362000, 5);
        sViewsWithIds.put(2131362745, 6);
        sViewsWithIds.put(2131362640, 7);
        sViewsWithIds.put(2131362402, 8);
        sViewsWithIds.put(2131362016, 9);
        sViewsWithIds.put(2131362266, 10);
    }



    public ScrollCardBinding(View view) {
        // 11 is the root slot plus the ten table slots; the size must stay larger than the highest
        // slot number.
        this(view, ViewDataBinding.mapBindings(view, 11, sViewsWithIds));
    }

    // Views are collected once and handed to the superclass constructor.
    private ScrollCardBinding(View view, Object[] objArr) {
        // The argument order fixes the base fields: slot 5 becomes cardView, 9 frameLayout, 1
        // overlayFrame, 10 actionButton, 8 contentLayout, 3 footerLayout and 7 spinner, while 4, 6
        // and 2 become titleText, subtitleText and captionText.
        super(view, (CardView) objArr[5],
                (FrameLayout) objArr[9],
                (FrameLayout) objArr[1],
                (Button) objArr[10],
                (LinearLayout) objArr[8],
                (LinearLayout) objArr[3],
                (Spinner) objArr[7],
                (TextView) objArr[4],
                (TextView) objArr[6],
                (TextView) objArr[2]);
        ScrollView scrollView = (ScrollView) objArr[0];
        // The flags go from -1 to 1 under the lock, so a new instance reports pending bindings.
        this.dirtyFlags = -1L;
        scrollView.setTag(null);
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
