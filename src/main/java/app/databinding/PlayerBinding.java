/*
 * View binding holder for a ConstraintLayout root with a media3 PlayerView and a ProgressBar,
 * storing the constructor arguments and returning the root from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class PlayerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PlayerView playerView;
    public final ProgressBar progressBar;

    public PlayerBinding(ConstraintLayout root, PlayerView playerView, ProgressBar progressBar) {
        this.root = root;
        this.playerView = playerView;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
