/*
 * Base binding for a card with a spinner. The constructor stores ten views in public final fields
 * and hands the root to ViewDataBinding with no binding component and no observed fields. Argument
 * order decides each field: the second FrameLayout becomes overlayFrame, and the three TextViews
 * fill titleText, subtitleText and captionText in turn.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardSpinnerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout overlayFrame;
    public final LinearLayout contentLayout;
    public final FrameLayout frameLayout;
    public final Button actionButton;
    public final LinearLayout footerLayout;
    public final TextView captionText;

    static {
        DEFAULT_VALUE = 0;
    }

    public CardSpinnerBinding(View view, CardView cardView, FrameLayout frameLayout, FrameLayout frameLayout2, Button button, LinearLayout linearLayout, LinearLayout linearLayout2, Spinner spinner, TextView textView, TextView textView2, TextView textView3) {
        super(null, view, 0);
        this.cardView =  cardView;
        this.frameLayout =  frameLayout;
        this.overlayFrame =  frameLayout2;
        this.actionButton =  button;
        this.contentLayout =  linearLayout;
        this.footerLayout =  linearLayout2;
        this.spinner =  spinner;
        this.titleText =  textView;
        this.subtitleText =  textView2;
        this.captionText =  textView3;
    }
    /**
     * These fields are declared after the constructor but are still assigned there exactly once;
     * Java allows members in any order.
     */
    public final CardView cardView;
    public final Spinner spinner;
    public final TextView subtitleText;
    public final TextView titleText;
}
