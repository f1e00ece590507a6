package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import included.IncludeBinding;

/**
 * included is a nested binding object, not a View.
 */
public final class MediaControlsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button play;
    public final Button pause;
    public final ImageView overview;
    public final IncludeBinding included;
    public final ProgressBar progress;
    public final AppCompatSeekBar seekBar;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    public MediaControlsBinding(ConstraintLayout root, Button play, Button pause, ImageView overview, IncludeBinding included, ProgressBar progress, AppCompatSeekBar seekBar, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        this.root = root;
        this.play = play;
        this.pause = pause;
        this.overview = overview;
        this.included = included;
        this.progress = progress;
        this.seekBar = seekBar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
