/*
 * Base binding for a progress dashboard. It keeps a button, a floating action button, a card,
 * frames, an image, a RecyclerView, a SemiCircleArcProgressBar and several TextViews in public
 * final fields, all set once in the constructor. Fields are assigned by argument position, so
 * callers must pass views in the declared order. The root goes to ViewDataBinding with no binding
 * component and zero observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.ViewDataBinding;
import valrovel.com.mindset_achieveyourgoals.utils.SemiCircleArcProgressBar;

public abstract class ProgressDashboardBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final FloatingActionButton fab;
    public final CardView cardView;
    public final FrameLayout frameLayout;
    public final FrameLayout frameLayout2;
    public final ImageView imageView;
    public final FrameLayout frameLayout3;
    public final RecyclerView recyclerView;
    public final SemiCircleArcProgressBar progressBar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView goalView;
    public final TextView percentView;
    public final TextView dateView;
    public final TextView tvStreakProfile;
    public final TextView statusView;
    public final TextView footerView;
    public ProgressDashboardBinding(View view, AppCompatButton appCompatButton, FloatingActionButton floatingActionButton, CardView cardView, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, FrameLayout frameLayout3, RecyclerView recyclerView, SemiCircleArcProgressBar semiCircleArcProgressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(null, view, 0);
        this.button =  appCompatButton;
        this.fab =  floatingActionButton;
        this.cardView =  cardView;
        this.frameLayout =  frameLayout;
        this.frameLayout2 =  frameLayout2;
        this.imageView =  imageView;
        this.frameLayout3 =  frameLayout3;
        this.recyclerView =  recyclerView;
        this.progressBar =  semiCircleArcProgressBar;
        // The arguments textView through textView5 fill titleView, subtitleView, valueView,
        // goalView and percentView, in that order.
        this.titleView =  textView;
        this.subtitleView =  textView2;
        this.valueView =  textView3;
        this.goalView =  textView4;
        this.percentView =  textView5;
        this.dateView =  textView6;
        this.tvStreakProfile =  textView6;
        // textView7 and textView8 fill statusView and footerView.
        this.statusView =  textView7;
        this.footerView =  textView8;
    }

}
