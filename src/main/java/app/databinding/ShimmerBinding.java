/*
 * View binding holder for a NestedScrollView root with a button, a ConstraintLayout, a constraint
 * Group, an image, a ShimmerFrameLayout, two text views, a divider View and a ViewPager2. The
 * constructor stores each argument in the field of the same name, and getRoot returns the
 * NestedScrollView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements ViewBinding {
    public final NestedScrollView root;
    public final Button button;
    public final ConstraintLayout topContainer;
    public final Group group;
    public final ImageView image;
    public final ShimmerFrameLayout shimmer;
    public final TextView firstText;
    public final TextView secondText;
    public final View divider;
    public final ViewPager2 pager;

    /**
     * The two TextViews fill firstText and secondText in argument order, so passing them swapped
     * would swap the fields.
     */
    public ShimmerBinding(NestedScrollView root, Button button, ConstraintLayout topContainer, Group group, ImageView image, ShimmerFrameLayout shimmer, TextView firstText, TextView secondText, View divider, ViewPager2 pager) {
        this.root = root;
        this.button = button;
        this.topContainer = topContainer;
        this.group = group;
        this.image = image;
        this.shimmer = shimmer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
