package listeners;

import android.view.View;

import app.onboarding.OnBoardingAdapter;

import cards.VisionCardListener;

/**
 * A tap on the vision card bound at position: reports it with code to the adapter's listener.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final OnBoardingAdapter adapter;
    public final int position;
    public final int code;

    public PositionClickListener(OnBoardingAdapter adapter, int position, int code) {
        this.adapter = adapter;
        this.position = position;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        Object listener = this.adapter.listener;
        if (listener != null) {
            ((VisionCardListener) listener).onCardClick(this.position, this.code);
        }
    }
}
