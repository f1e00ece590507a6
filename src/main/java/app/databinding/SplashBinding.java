/*
 * Wraps the splash screen's ConstraintLayout root and exposes it through getRoot(). No child view
 * is held, so nothing else can be reached through this binding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The splash screen's layout (2131558464): its image and gradient title are required, not kept.
 */
public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public SplashBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
