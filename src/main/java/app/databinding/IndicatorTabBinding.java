/*
 * View binding holder for a ConstraintLayout root with seven ImageViews, a TabLayout and a
 * ViewPager. It stores each argument in the field of the matching name, and getRoot returns
 * rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class IndicatorTabBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;
    public final ImageView image7;
    public final TabLayout tabs;
    public final ViewPager pager;

    /**
     * image1 to image7 follow argument order, so swapping arguments silently swaps which image
     * each field refers to.
     */
    public IndicatorTabBinding(ConstraintLayout rootView, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, ImageView image6, ImageView image7, TabLayout tabs, ViewPager pager) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
