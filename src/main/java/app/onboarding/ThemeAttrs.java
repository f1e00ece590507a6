/*
 * Holds a shared, fixed array of five attribute resource ids.
 */
package app.onboarding;

public abstract class ThemeAttrs {
    public static final int[] styleAttrs = {2130969578,
            2130969604,
            2130969607,
            2130969608,
            2130969609};
}
