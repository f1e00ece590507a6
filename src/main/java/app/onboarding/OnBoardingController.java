/*
 * Pairs a kind with the hosting screen. host and fragment are the same object, exposed under two
 * names so either reading returns it.
 */
package app.onboarding;

/**
 * Ties a list adapter to the screen that hosts it (kind 13: AffirmationsFragment, read as fragment;
 * kind 17: OnBoardingActivity, read as host).
 */
public final class OnBoardingController {
    public final int kind;
    public final Object host;
    public final Object fragment;

    public OnBoardingController(int kind, Object host) {
        this.kind = kind;
        this.host = host;
        this.fragment = host;
    }
}
