/*
 * View binding holder for a ScrollView root with a Button, an ImageView and a TextView. getRoot
 * returns the ScrollView passed first to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ScrollButtonBinding implements ViewBinding {
    public final ScrollView scrollView;
    public final Button button;
    public final ImageView image;
    public final TextView text;

    public ScrollButtonBinding(ScrollView scrollView, Button button, ImageView image, TextView text) {
        this.scrollView = scrollView;
        this.button = button;
        this.image = image;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
