/*
 * View binding holder for a NestedScrollView root with four buttons, an image, a CircleIndicator3,
 * a NonScrollableExpandableListView, a RecyclerView, two text views, a plain View and three
 * ViewPager2 instances. It has no inflate or lookup code: the constructor stores each argument and
 * getRoot returns the NestedScrollView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import valrovel.com.mindset_achieveyourgoals.utils.NonScrollableExpandableListView;

import me.relex.circleindicator.CircleIndicator3;

public final class OnboardingBinding implements ViewBinding {
    public final NestedScrollView root;
    public final Button button;
    public final Button secondButton;
    public final ImageView image;
    public final Button thirdButton;
    public final Button fourthButton;
    public final CircleIndicator3 indicator;
    public final NonScrollableExpandableListView articles;
    public final RecyclerView content;
    public final TextView actionPrimary;
    public final TextView categoryHeader;
    public final View onboardingView;
    public final ViewPager2 pager;
    public final ViewPager2 secondPager;
    public final ViewPager2 thirdPager;

    /**
     * Each argument is stored unchanged in the field of the same name. Order matters because many
     * arguments share a type: the four Buttons are button, secondButton, thirdButton and
     * fourthButton, with image between the second and third, and the three ViewPager2 values fill
     * pager, secondPager and thirdPager in that order.
     */
    public OnboardingBinding(NestedScrollView root, Button button, Button secondButton, ImageView image, Button thirdButton, Button fourthButton, CircleIndicator3 indicator, NonScrollableExpandableListView articles, RecyclerView content, TextView actionPrimary, TextView categoryHeader, View onboardingView, ViewPager2 pager, ViewPager2 secondPager, ViewPager2 thirdPager) {
        this.root = root;
        this.button = button;
        this.secondButton = secondButton;
        this.image = image;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.indicator = indicator;
        this.articles = articles;
        this.content = content;
        this.actionPrimary = actionPrimary;
        this.categoryHeader = categoryHeader;
        this.onboardingView = onboardingView;
        this.pager = pager;
        this.secondPager = secondPager;
        this.thirdPager = thirdPager;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
