/*
 * Glide target that sets each loaded bitmap as the background of a ConstraintLayout. It wraps the
 * bitmap in a BitmapDrawable built with the layout's own resources, so the drawable's density
 * follows the layout's context.
 */
package app.removeads.listeners;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class LayoutBackgroundTarget extends CustomTarget<Bitmap> {
    public final ConstraintLayout layout;

    public LayoutBackgroundTarget(ConstraintLayout constraintLayout) {
        this.layout = constraintLayout;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap bitmap = obj;
        ConstraintLayout constraintLayout = layout;
        Resources resources = constraintLayout.getContext().getResources();
        constraintLayout.setBackground(new BitmapDrawable(resources, bitmap));
    }
}
