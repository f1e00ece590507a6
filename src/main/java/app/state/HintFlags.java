/*
 * A mutable static flag shared by the whole process; it starts true again whenever the process
 * restarts.
 */
package app.state;

/**
 * Process-wide hint switches. showPracticeHint lets the profile tab offer its "tap here" hint on
 * the main screen; the hint clears it, so it is offered once per process.
 */
public final class HintFlags {
    public static boolean showPracticeHint = true;

    private HintFlags() {
    }
}
