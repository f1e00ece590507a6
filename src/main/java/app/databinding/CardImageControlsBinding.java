/*
 * Concrete CardImageBinding whose constructor forwards all thirteen views unchanged to the base
 * class, plus a static table that maps view IDs to slots 1 through 12. Its pending state lives in
 * dirtyFlags, which is read and written only under the instance lock. hasPendingBindings is true
 * for any nonzero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardImageControlsBinding extends CardImageBinding {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        // Twelve IDs map to slots 1 to 12; slot 0 does not appear in the table.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362847, 1);
        sViewsWithIds.put(2131362407, 2);
        sViewsWithIds.put(2131362846, 3);
        sViewsWithIds.put(2131362360, 4);
        sViewsWithIds.put(2131362824, 5);
        sViewsWithIds.put(2131362548, 6);
        sViewsWithIds.put(2131362490, 7);
        sViewsWithIds.put(2131361992, 8);
        sViewsWithIds.put(2131362576, 9);
        sViewsWithIds.put(2131362406, 10);
        sViewsWithIds.put(2131362848, 11);
        sViewsWithIds.put(2131362262, 12);
    }

    @Override
    public final void invalidateAll() {
        // Because dirtyFlags is a long, the lock also keeps this write from being torn against a
        // concurrent read in hasPendingBindings.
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

    /**
     * dirtyFlags is not set here, so a new instance starts at 0 and hasPendingBindings returns
     * false until something writes the flags.
     */
    public CardImageControlsBinding(View view, CardView cardView, FrameLayout frameLayout, Button button, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, ImageButton imageButton, ImageButton imageButton2, TextView textView, TextView textView2, TextView textView3, CardView cardView2, FrameLayout frameLayout2) {
        super(view, cardView, frameLayout, button, imageView, linearLayout, linearLayout2, imageButton, imageButton2,
                textView, textView2, textView3, cardView2, frameLayout2);
    }
}
