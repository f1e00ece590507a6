/*
 * View binding holder for a NestedScrollView that wraps a ConstraintLayout, a CardView, a
 * RecyclerView and a divider View, with an int variant set at construction.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScrollCardBinding2 implements ViewBinding {
    public final int variant;
    public final NestedScrollView scrollView;
    /**
     * root and scrollView always refer to the same NestedScrollView, because the constructor
     * assigns both from one argument.
     */
    public final NestedScrollView root;
    public final ConstraintLayout container;
    public final CardView card;
    public final RecyclerView recyclerView;
    public final View divider;

    public ScrollCardBinding2(NestedScrollView scrollView, ConstraintLayout container, CardView card, RecyclerView recyclerView, View divider, int variant) {
        this.variant = variant;
        this.scrollView = scrollView;
        this.root = scrollView;
        this.container = container;
        this.card = card;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    public final NestedScrollView getScrollView() {
        // Both branches return scrollView, so the result is the same for every variant value.
        switch (this.variant) {
            case 0:
                return this.scrollView;
            default:
                return this.scrollView;
        }
    }

    @Override
    public final View getRoot() {
        // As in getScrollView, every variant yields scrollView, which is also root.
        switch (this.variant) {
            case 0:
                return this.scrollView;
            default:
                return this.scrollView;
        }
    }
}
