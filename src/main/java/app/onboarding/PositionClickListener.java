/*
 * Made when a card is bound, with that card's position and code fixed in its fields. The values
 * are captured then, not read at tap time.
 */
package app.onboarding;

import android.view.View;

/** A tap on a vision card: hands its bound position and code to the adapter's VisionCardListener. */
public final class PositionClickListener implements View.OnClickListener {
    public final OnBoardingAdapter adapter;
    public final int position;
    public final int code;

    public PositionClickListener(OnBoardingAdapter adapter, int position, int code) {
        this.adapter = adapter;
        this.position = position;
        this.code = code;
    }

    /**
     * Casts the adapter's listener to VisionCardListener on every tap, so an adapter whose
     * listener is another type throws ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((VisionCardListener) adapter.getListener()).onCardSelected(position, code);
    }
}
