/*
 * Binds the vision board editor from activity_add_vision_board. inflate() looks up each view by id
 * and casts the root to ScrollView, while the constructor only stores what it receives. Callers
 * read the picture views and the text field through the fields, and affirmationText is the same
 * object as visionInput.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import valrovel.com.mindset_achieveyourgoals.R;

/**
 * View binding of the add and edit vision board screens: a picture (placeholder until one is
 * picked, then the preview) and its text. The text field is also the affirmationText that the
 * edit screen fills with the current text.
 */
public final class VisionBoardBinding implements ViewBinding {
    public final ScrollView root;
    public final TextView placeholderView;
    public final FrameLayout previewView;
    public final ImageView imageView;
    public final Button typeButton;
    public final EditText visionInput;
    public final TextView affirmationText;
    public final Button saveButton;

    /**
     * Seven parameters fill eight fields: no argument exists for affirmationText, which is derived
     * from visionInput.
     */
    public VisionBoardBinding(ScrollView root, TextView placeholderView, FrameLayout previewView, ImageView imageView, Button typeButton, EditText visionInput, Button saveButton) {
        this.root = root;
        this.placeholderView = placeholderView;
        this.previewView = previewView;
        this.imageView = imageView;
        this.typeButton = typeButton;
        this.visionInput = visionInput;
        // affirmationText is an alias, not a second view. Both fields point at the same EditText,
        // so text set through either one is what the other reads.
        this.affirmationText = visionInput;
        this.saveButton = saveButton;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached until the
     * caller adds it.
     */
    public static VisionBoardBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_add_vision_board, null, false);
        // The root cast throws ClassCastException if the layout's top element is not a ScrollView.
        // Each child lookup is cast to its parameter type through findViewById's generic return,
        // so a wrong widget type also fails here, while an absent id passes null through.
        return new VisionBoardBinding((ScrollView) view, view.findViewById(R.id.add_vision_placeholder),
                view.findViewById(R.id.add_vision_preview), view.findViewById(R.id.add_vision_image),
                view.findViewById(R.id.add_vision_link_button), view.findViewById(R.id.add_vision_text_input),
                view.findViewById(R.id.add_vision_save_button));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
