/*
 * Pairs a timer label with a time value, both kept as non-null strings. Null is rejected at
 * construction and in every setter. The no-argument constructor passes mask 3 to the mask
 * constructor, so both fields start as "".
 */
package valrovel.com.mindset_achieveyourgoals.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PracticeTime {
    private String timerLabel;
    private String time;

    public PracticeTime(String timerLabel, String time) {
        Intrinsics.checkNotNullParameter(timerLabel, "timerLabel");
        Intrinsics.checkNotNullParameter(time, "time");
        this.timerLabel = timerLabel;
        this.time = time;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public PracticeTime(String timerLabel, String time, int mask, DefaultConstructorMarker marker) {
        // With mask 2 (binary 10), only time falls back to "", and timerLabel keeps the caller's
        // value. Mask 3 empties both.
        this(((mask & 1) != 0) ? "" : timerLabel, ((mask & 2) != 0) ? "" : time);
    }

    public final String getTime() {
        return this.time;
    }

    public final String getTimerLabel() {
        return this.timerLabel;
    }

    public final void setTime(String time) {
        // Throws on null before writing, so a rejected call leaves the stored time unchanged.
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final void setTimerLabel(String timerLabel) {
        Intrinsics.checkNotNullParameter(timerLabel, "<set-?>");
        this.timerLabel = timerLabel;
    }

    public PracticeTime() {
        this((String)null, (String)null, 3, (DefaultConstructorMarker)null);
    }
}
