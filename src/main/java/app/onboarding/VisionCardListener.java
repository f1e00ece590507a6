/*
 * A single callback that carries the tapped card's position and its code, as captured by
 * PositionClickListener.
 */
package app.onboarding;

/** Receives taps on the vision cards of OnBoardingAdapter (vision-card mode); VisionFragment's AdapterCallback(11). */
public interface VisionCardListener {
    void onCardSelected(int position, int code);
}
