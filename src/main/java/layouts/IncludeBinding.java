package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import valrovel.com.mindset_achieveyourgoals.R;

/**
 * The toolbar include (id 2131362382) of the lesson and audio screens: a Toolbar holding a back
 * button and a title.
 */
public final class IncludeBinding implements ViewBinding {
    public final Toolbar toolbar;
    public final ImageView backButton;
    public final TextView titleText;

    public IncludeBinding(Toolbar toolbar, ImageView backButton, TextView titleText) {
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    public static IncludeBinding bind(View view) {
        return new IncludeBinding((Toolbar) view, view.findViewById(R.id.toolbar_back_button), view.findViewById(R.id.toolbar_title_text));
    }

    @Override
    public final View getRoot() {
        return this.toolbar;
    }
}
