/*
 * Base binding for the vision board card. It keeps the card's views in public final fields and
 * offers a static inflate that goes through DataBindingUtil with a fixed layout resource. The
 * constructor assigns fields by argument position, so the order in which a subclass passes views
 * is what ties each view to its field. The root goes to ViewDataBinding with a null binding
 * component and zero observed fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import valrovel.com.mindset_achieveyourgoals.R;

public abstract class CardImageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CardView visionCard;
    public final FrameLayout frameLayout;
    public final Button button;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout2;
    public final ImageButton imageButton;
    public final ImageButton imageButton2;
    public final TextView titleText;
    public final TextView textView;
    public final TextView textView2;
    public final CardView cardView2;
    public final FrameLayout clickArea;

    static {
        // Because DEFAULT_VALUE is assigned in a static block rather than inline, it is not a
        // compile-time constant; readers get it when the class initializes.
        DEFAULT_VALUE = 0;
    }

    /**
     * The three TextView arguments land in titleText, textView and textView2 in that order, and
     * the second CardView lands in cardView2.
     */
    public CardImageBinding(View view, CardView cardView, FrameLayout frameLayout, Button button, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, ImageButton imageButton, ImageButton imageButton2, TextView textView, TextView textView2, TextView textView3, CardView cardView2, FrameLayout frameLayout2) {
        super(null, view, 0);
        this.visionCard =  cardView;
        this.frameLayout =  frameLayout;
        this.button =  button;
        this.imageView =  imageView;
        this.linearLayout =  linearLayout;
        this.linearLayout2 =  linearLayout2;
        this.imageButton =  imageButton;
        this.imageButton2 =  imageButton2;
        this.titleText =  textView;
        this.textView =  textView2;
        this.textView2 =  textView3;
        this.cardView2 =  cardView2;
        // The last frame parameter is the tap area over the image.
        this.clickArea =  frameLayout2;
    }

    /**
     * The inflated binding is returned as CardImageBinding through the generic return type, so it
     * fails at runtime if the layout is bound to an unrelated class. Passing true for
     * attachToParent adds the root to parent immediately.
     */
    public static CardImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_vision_board2_new, parent, attachToParent);
    }
}
