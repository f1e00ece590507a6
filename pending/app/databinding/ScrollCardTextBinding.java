package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Root is the ScrollView; title, subtitle and description are separate text views.
 */
public final class ScrollCardTextBinding implements ViewBinding {
    public final ScrollView scrollView;
    public final Button button;
    public final CardView card;
    public final TextView title;
    public final TextView subtitle;
    public final TextView description;

    public ScrollCardTextBinding(ScrollView scrollView, Button button, CardView card, TextView title, TextView subtitle, TextView description) {
        this.scrollView = scrollView;
        this.button = button;
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
