/*
 * Holds the views of a screen with a ScrollView root, made of buttons, cards, progress bars and
 * labels, as public final fields that the constructor sets once from its arguments. getRoot
 * returns the ScrollView passed in first, as the ViewBinding interface requires. Nothing is looked
 * up by ID here; whoever builds the binding must find each view and pass the views in the
 * constructor's order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding with a ScrollView root, so it has no dirty flags or rebinding.
 */
public final class ScrollButtonsBinding implements ViewBinding {
    public final Button backButton;
    public final Button nextButton;
    public final CardView infoCard;
    public final TextView titleText;
    public final Button startButton;
    public final Button resetButton;
    public final Button skipButton;
    public final Button saveButton;
    public final CardView topCard;
    public final CardView bottomCard;
    public final LinearLayout buttonLayout;
    public final Button cancelButton;
    public final Button emailButton;
    public final ProgressBar progressOne;
    public final ProgressBar progressTwo;
    public final ProgressBar progressThree;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final ScrollView root;
    /**
     * Arguments map by position: button and button2 become backButton and nextButton; button3 to
     * button6 become startButton, resetButton, skipButton and saveButton; button7 and button8
     * become cancelButton and emailButton.
     */
    public ScrollButtonsBinding(ScrollView rootView, Button button, Button button2, CardView cardView, TextView textView, Button button3, Button button4, Button button5, Button button6, CardView cardView2, CardView cardView3, LinearLayout linearLayout, Button button7, Button button8, ProgressBar progressBar, ProgressBar progressBar2, ProgressBar progressBar3, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.root =  rootView;
        this.backButton =  button;
        this.nextButton =  button2;
        this.infoCard =  cardView;
        this.titleText =  textView;
        this.startButton =  button3;
        this.resetButton =  button4;
        this.skipButton =  button5;
        this.saveButton =  button6;
        this.topCard =  cardView2;
        this.bottomCard =  cardView3;
        this.buttonLayout =  linearLayout;
        this.cancelButton =  button7;
        this.emailButton =  button8;
        // The three ProgressBars and the five trailing TextViews are also assigned in order, to
        // progressOne through progressThree and labelOne through labelFive.
        this.progressOne =  progressBar;
        this.progressTwo =  progressBar2;
        this.progressThree =  progressBar3;
        this.labelOne =  textView2;
        this.labelTwo =  textView3;
        this.labelThree =  textView4;
        this.labelFour =  textView5;
        this.labelFive =  textView6;
    }

    /**
     * Returns the same ScrollView on every call and never creates a view.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
