package app.onboarding;

import N1.f0;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views are assigned after construction; both start as null.
 */
public final class ItemViewHolder extends f0 {
    public TextView textView;
    public ImageView imageView;

    public ItemViewHolder(View view) {
        super(view);
    }
}
