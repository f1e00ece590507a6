/*
 * Holds one image row and keeps the ImageView found under the img ID, so binding code can load
 * into it without another lookup.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

import valrovel.com.mindset_achieveyourgoals.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public ImageViewHolder(View view) {
        super(view);
        View imageView = view.findViewById(R.id.img);
        this.image = (ImageView) imageView;
    }
}
