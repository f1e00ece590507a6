/*
 * Supplies work or a view binding for FullscreenVideoActivity by kind. Kinds 0 and 1 call
 * setupPlayer and return Unit. Any other kind inflates the player layout and returns a
 * PlayerBinding holding its root, player view and progress bar.
 */
package app.onboarding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import app.databinding.PlayerBinding;
import valrovel.com.mindset_achieveyourgoals.FullscreenVideoActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public final class FullscreenVideoBinder implements Function0 {
    public final int kind;
    public final FullscreenVideoActivity activity;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        FullscreenVideoActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                activity.setupPlayer();
                return unit;
            }
            case 1: {
                activity.setupPlayer();
                return unit;
            }
        }
        // Inflated with no parent and without attaching, so the root is returned detached; it is
        // cast to ConstraintLayout.
        View view = activity.getLayoutInflater().inflate(2131558447, null, false);
        // n holds the ID currently being looked up, so the error below names whichever child is
        // missing: the first ID if the player view is absent, the second if only the progress bar
        // is.
        int n = 2131362541;
        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, 2131362541);
        if (playerView != null) {
            n = 2131362551;
            ProgressBar p = (ProgressBar) ViewBindings.findChildViewById(view, 2131362551);
            if (p != null) {
                return new PlayerBinding((ConstraintLayout) view, playerView, p);
            }
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FullscreenVideoBinder(FullscreenVideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
