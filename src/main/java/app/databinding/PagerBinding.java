/*
 * View binding holder with two FrameLayout fields and a ViewPager. getRoot returns root, not
 * container, so the two FrameLayouts must be passed in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class PagerBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout container;
    public final ViewPager pager;

    public PagerBinding(FrameLayout root, FrameLayout container, ViewPager pager) {
        this.root = root;
        this.container = container;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
