/*
 * Data binding that hands a floating action button, frame, image, RecyclerView and text view to
 * FabImageRecyclerBinding and adds dirty-flag tracking. executeBindings only clears the flag, so
 * it sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HomeFragmentBinding extends FabImageRecyclerBinding {
    /**
     * Maps five view ids to slots 1 to 5. The constructor here takes the views directly rather
     * than reading this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at the long default 0, so hasPendingBindings returns false until some other code sets
     * a bit.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131361803, 1);
        sViewsWithIds.put(2131362791, 2);
        sViewsWithIds.put(2131362305, 3);
        sViewsWithIds.put(2131362399, 4);
        sViewsWithIds.put(2131362216, 5);
    }

    public HomeFragmentBinding(View view, FloatingActionButton fab, FrameLayout frame, ImageView image,
            RecyclerView recyclerView, TextView text) {
        // Views are passed straight through in the order the superclass constructor expects.
        super(view, fab, frame, image, recyclerView, text);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
