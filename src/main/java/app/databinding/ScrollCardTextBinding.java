/*
 * View binding holder for a ScrollView root, a Button, a CardView and three TextViews, storing the
 * constructor arguments and returning the ScrollView from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Root is the ScrollView; title, body and footer are separate text views. The button is also
 * animated as progressBar.
 */
public final class ScrollCardTextBinding implements ViewBinding {
    public final ScrollView root;
    public final Button button;
    public final View progressBar;
    public final CardView cardView;
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView footerView;

    public ScrollCardTextBinding(ScrollView scrollView, Button button, CardView card, TextView title, TextView subtitle, TextView description) {
        this.root = scrollView;
        this.button = button;
        // Typed as View, so code reaching the button through progressBar sees only View methods;
        // no separate ProgressBar is passed in.
        this.progressBar = button;
        this.cardView = card;
        this.titleView = title;
        // subtitle is stored as bodyView and description as footerView.
        this.bodyView = subtitle;
        this.footerView = description;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
