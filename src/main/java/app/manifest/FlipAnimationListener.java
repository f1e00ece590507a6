/*
 * Listener for the first half of a card flip. When the shrink animation ends, it starts the paired
 * animator, hides the shrunk view with GONE and shows the other view with VISIBLE.
 */
package app.manifest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FlipAnimationListener extends AnimatorListenerAdapter {
    /**
     * In flipViews this is the 0-to-1 scaleX animator on the view that was just shrunk, so that
     * view gets back to full width while it is hidden.
     */
    public final ObjectAnimator animator;
    public final View button;
    public final View layout;

    public FlipAnimationListener(ObjectAnimator objectAnimator, View view, View view2) {
        this.animator = objectAnimator;
        this.button = view;
        this.layout = view2;
    }

    @Override
    public final void onAnimationEnd(Animator animator2) {
        Intrinsics.checkNotNullParameter(animator2, "animation");
        super.onAnimationEnd(animator2);
        this.animator.start();
        this.button.setVisibility(8);
        this.layout.setVisibility(0);
    }
}
