/*
 * Holds a RecyclerView row view. Its text and image fields start null and must be assigned by
 * whoever binds the row.
 */
package app.onboarding;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public ImageView imageView;

    public ItemViewHolder(View view) {
        super(view);
    }
}
