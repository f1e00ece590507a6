/*
 * Each cell looks up its own element in the adapter's list at click time, so the holder keeps no
 * item state. A blank cell asks the system for any image through ACTION_GET_CONTENT and leaves the
 * result to the activity. An image cell calls the adapter's selectItem and then refreshes the
 * activity's count. The adapter's context must be the OnBoardingActivity, since onClick casts it.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.OnBoardingAdapter;

import valrovel.com.mindset_achieveyourgoals.R;
import valrovel.com.mindset_achieveyourgoals.models.OnBoardingVisionBoard;
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

/**
 * A cell of the onboarding vision-board grid (item_onboarding_vision). The blank cell (state 0)
 * picks an own image (result code 1 in OnBoardingActivity.onActivityResult); an image cell is
 * moved above the separator and selected.
 */
public final class VisionBoardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final OnBoardingAdapter adapter;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final View primaryOverlay;
    public final View secondaryOverlay;

    public VisionBoardViewHolder(OnBoardingAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.primaryImage = view.findViewById(R.id.primaryImage);
        this.secondaryImage = view.findViewById(R.id.secondaryImage);
        this.primaryOverlay = view.findViewById(R.id.primaryOverlay);
        this.secondaryOverlay = view.findViewById(R.id.secondaryOverlay);
        view.setOnClickListener(this);
    }

    /** 0 for the blank add-an-image cell, 1 for a cell that shows an image. */
    public int state() {
        // Uses the layout position, so it reads the element this cell is drawn for. The
        // NO_POSITION guard lives in onClick, not here.
        OnBoardingVisionBoard item = (OnBoardingVisionBoard) adapter.getItems().get(getLayoutPosition());
        // A cell is blank only when the drawable id is 0 and the URI is null together. Either one
        // alone makes it state 1.
        return item.getImage() == 0 && item.getImageURI() == null ? 0 : 1;
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // NO_POSITION means the cell is being removed or its data changed before layout, so the
        // click is dropped.
        if (position == RecyclerView.NO_POSITION) return;
        OnBoardingActivity activity = (OnBoardingActivity) adapter.getContext();
        if (state() == 0) {
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        } else {
            adapter.selectItem(position);
            activity.updateVisionBoardCount();
        }
    }
}
