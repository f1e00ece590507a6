/*
 * View binding that serves two layouts, chosen by which constructor runs. The form taking three
 * Buttons sets variant 1 and fills button, button1, button2, cardView, imageView, title, subtitle
 * and badge. The form taking a RadioButton sets variant 0 and fills card, indicatorCard,
 * checkIcon, placeholderIcon, radioButton and the three text fields. Both constructors also store
 * all ten arguments in the Object fields from transportName to secondaryBytes, and getRoot reads
 * transportName.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import valrovel.com.mindset_achieveyourgoals.R;

/**
 * One class serving two roles chosen by constructor: variant 0 and 1 hold views of two layouts
 * (item_onboarding, item_lesson); variant 0 also names its views.
 */
public final class TransportEventBuilder implements ViewBinding {
    public final int variant;
    /**
     * These Object fields are untyped aliases of the constructor arguments, and the two
     * constructors fill them in different orders. For example, eventMillis holds the first Button
     * in variant 1 but the second CardView in variant 0.
     */
    public Object transportName;
    public Object eventMillis;
    public Object autoMetadata;
    public Object sequence;
    public Object productCode;
    public Object encodedPayload;
    public Object uptimeMillis;
    public Object tag;
    public Object primaryBytes;
    public Object secondaryBytes;
    public Button button, button1, button2;
    public CardView cardView;
    public ImageView imageView;
    public TextView title, subtitle, badge;
    public View root, card, indicatorCard, checkIcon, placeholderIcon, radioButton, primaryText, secondaryText, selectedText;

    public TransportEventBuilder(ConstraintLayout constraintLayout, Button button, Button button2, Button button3, ConstraintLayout constraintLayout2, CardView cardView, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        // In this form root is the first ConstraintLayout, the same view getRoot returns. The
        // second ConstraintLayout is kept only in productCode.
        this.variant = 1;
        this.root = constraintLayout;
        this.button = button;
        this.button1 = button2;
        this.button2 = button3;
        this.cardView = cardView;
        this.imageView = imageView;
        this.title = textView;
        this.subtitle = textView2;
        this.badge = textView3;
        this.transportName = constraintLayout;
        this.eventMillis = button;
        this.autoMetadata = button2;
        this.sequence = button3;
        this.productCode = constraintLayout2;
        this.encodedPayload = cardView;
        this.uptimeMillis = imageView;
        this.tag = textView;
        this.primaryBytes = textView2;
        this.secondaryBytes = textView3;
    }

    /** Binds an item_lesson row (variant 1). */
    public static TransportEventBuilder bindLesson(View view) {
        // Each child is found by R.id and cast. A missing view is stored as null, while a view of
        // another type throws ClassCastException here.
        return new TransportEventBuilder((ConstraintLayout) view, (Button) view.findViewById(R.id.button), (Button) view.findViewById(R.id.button1), (Button) view.findViewById(R.id.button2),
                (ConstraintLayout) view.findViewById(R.id.content), (CardView) view.findViewById(R.id.cardView), (ImageView) view.findViewById(R.id.imageView),
                (TextView) view.findViewById(R.id.title), (TextView) view.findViewById(R.id.subtitle), (TextView) view.findViewById(R.id.badge));
    }

    public TransportEventBuilder(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CardView cardView, CardView cardView2, ImageView imageView, ImageView imageView2, RadioButton radioButton, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 0;
        // Here root is the second ConstraintLayout, while getRoot returns the first one held in
        // transportName, so in variant 0 root and getRoot() refer to different views.
        this.root = constraintLayout2;
        this.card = cardView;
        this.indicatorCard = cardView2;
        this.checkIcon = imageView;
        this.placeholderIcon = imageView2;
        this.radioButton = radioButton;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.selectedText = textView3;
        this.transportName = constraintLayout;
        this.productCode = constraintLayout2;
        this.encodedPayload = cardView;
        this.eventMillis = cardView2;
        this.uptimeMillis = imageView;
        this.autoMetadata = imageView2;
        this.sequence = radioButton;
        this.tag = textView;
        this.primaryBytes = textView2;
        this.secondaryBytes = textView3;
    }

    @Override
    public View getRoot() {
        // Both branches cast transportName, so the result is the first ConstraintLayout argument
        // for either variant. The cast holds because both constructors store a ConstraintLayout
        // there.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.transportName;
            default:
                return (ConstraintLayout) this.transportName;
        }
    }
}
