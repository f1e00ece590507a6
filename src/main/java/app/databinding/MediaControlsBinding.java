/*
 * Inflates a ConstraintLayout-rooted layout and binds its two buttons, image, progress bar, seek
 * bar, four text views and one included sub-layout. inflate finds each child by id and passes it
 * straight to the constructor. The included view goes through IncludeBinding.bind, so slider holds
 * a nested binding rather than a view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import layouts.IncludeBinding;

public final class MediaControlsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button playButton;
    public final Button pauseButton;
    public final ImageView artwork;
    /**
     * A nested binding for an included layout, built in inflate from the child found by its id.
     */
    public final IncludeBinding slider;
    public final ProgressBar loadingView;
    public final AppCompatSeekBar seekBar;
    public final TextView currentTimeText;
    public final TextView statusText;
    public final TextView titleView;
    public final TextView durationText;

    public MediaControlsBinding(ConstraintLayout root, Button playButton, Button pauseButton, ImageView artwork, IncludeBinding slider, ProgressBar loadingView, AppCompatSeekBar seekBar, TextView currentTimeText, TextView statusText, TextView titleView, TextView durationText) {
        this.root = root;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.artwork = artwork;
        this.slider = slider;
        this.loadingView = loadingView;
        this.seekBar = seekBar;
        this.currentTimeText = currentTimeText;
        this.statusText = statusText;
        this.titleView = titleView;
        this.durationText = durationText;
    }

    public static MediaControlsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller attaches getRoot itself.
        View view = inflater.inflate(2131558446, null, false);
        // Each findViewById result is inferred to the parameter's type, so a child of another type
        // fails with ClassCastException here. A missing child is passed on as whatever
        // findViewById returns, null included, since no lookup is checked.
        return new MediaControlsBinding((ConstraintLayout) view, view.findViewById(2131361941), view.findViewById(2131361945), view.findViewById(2131362350),
                IncludeBinding.bind(view.findViewById(2131362382)), view.findViewById(2131362551), view.findViewById(2131362607),
                view.findViewById(2131362776), view.findViewById(2131362780), view.findViewById(2131362808), view.findViewById(2131362812));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
