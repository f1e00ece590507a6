package app.adapters;

import N1.f0;

import android.view.View;
import android.widget.ImageView;

import valrovel.com.mindset_achieveyourgoals.R;

public final class ImageViewHolder extends f0 {
    public final ImageView image;

    /**
     * The layout must contain an ImageView with id img, or image stays null.
     */
    public ImageViewHolder(View view) {
        super(view);
        View imageView = view.findViewById(R.id.img);
        this.image = (ImageView) imageView;
    }
}
