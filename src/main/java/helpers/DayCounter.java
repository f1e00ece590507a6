package helpers;

/**
 * The days done that the profile tab last showed (set by the streak update).
 */
public final class DayCounter {
    public static int days;

    private DayCounter() {
    }
}
