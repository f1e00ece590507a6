/*
 * Concrete ProgressDashboardBinding whose constructor forwards every view unchanged to the base,
 * plus a static table that maps twenty-eight view IDs to slots 1 through 28. Its only state is
 * dirtyFlags, and all three overrides use it under the instance lock. executeBindings and
 * invalidateAll both set it to 0, and hasPendingBindings reports whether it is nonzero. Because
 * the constructor never writes dirtyFlags, a new instance starts at 0 and reports no pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import valrovel.com.mindset_achieveyourgoals.utils.SemiCircleArcProgressBar;

public final class ProgressDashboardContentBinding extends ProgressDashboardBinding {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        // Slots are numbered 1 to 28 consecutively, one per ID.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362269, 1);
        sViewsWithIds.put(2131362692, 2);
        sViewsWithIds.put(2131362304, 3);
        sViewsWithIds.put(2131362818, 4);
        sViewsWithIds.put(2131362821, 5);
        sViewsWithIds.put(2131362811, 6);
        sViewsWithIds.put(2131362309, 7);
        sViewsWithIds.put(2131362068, 8);
        sViewsWithIds.put(2131362611, 9);
        sViewsWithIds.put(2131362822, 10);
        sViewsWithIds.put(2131362349, 11);
        sViewsWithIds.put(2131362750, 12);
        sViewsWithIds.put(2131362805, 13);
        sViewsWithIds.put(2131362804, 14);
        sViewsWithIds.put(2131361813, 15);
        sViewsWithIds.put(2131362777, 16);
        sViewsWithIds.put(2131362552, 17);
        sViewsWithIds.put(2131362784, 18);
        sViewsWithIds.put(2131362553, 19);
        sViewsWithIds.put(2131362815, 20);
        sViewsWithIds.put(2131362555, 21);
        sViewsWithIds.put(2131361968, 22);
        sViewsWithIds.put(2131362583, 23);
        sViewsWithIds.put(2131362550, 24);
        sViewsWithIds.put(2131362303, 25);
        sViewsWithIds.put(2131362701, 26);
        sViewsWithIds.put(2131362306, 27);
        sViewsWithIds.put(2131362185, 28);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // For example, a value of 1 returns true and 0 returns false; any nonzero value counts as
        // pending.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    /**
     * dirtyFlags keeps its default of 0 here.
     */
    public ProgressDashboardContentBinding(View view, AppCompatButton appCompatButton, FloatingActionButton floatingActionButton, CardView cardView, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, FrameLayout frameLayout3, RecyclerView recyclerView, SemiCircleArcProgressBar semiCircleArcProgressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(view, appCompatButton, floatingActionButton, cardView, frameLayout, frameLayout2, imageView, frameLayout3,
                recyclerView, semiCircleArcProgressBar, textView, textView2, textView3, textView4, textView5, textView6,
                textView7, textView8);
    }
}
