/*
 * Groups a list of Goal objects with a day count, a start-date string and a streak. No field is
 * null-checked, unlike in Goal and PracticeTime, so every field and setter accepts null and
 * callers must check values before unboxing the Integers.
 */
package valrovel.com.mindset_achieveyourgoals.models;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Profile {
    private List<Goal> goals;
    private Integer daysDone;
    private String DateStarted;
    private Integer streak;

    public Profile(List<Goal> goals, Integer daysDone, String DateStarted, Integer streak) {
        this.goals = goals;
        this.daysDone = daysDone;
        this.DateStarted = DateStarted;
        this.streak = streak;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public Profile(List goals,
                   Integer daysDone,
                   String dateStarted,
                   Integer streak,
                   int mask,
                   DefaultConstructorMarker marker) {
        // The no-argument constructor passes mask 15 (binary 1111), so all four bits are set.
        // goals, daysDone and dateStarted become null, while streak becomes Integer 0. A fresh
        // Profile therefore reports a zero streak but a null day count.
        this(((mask & 1) != 0) ? null : goals,
                ((mask & 2) != 0) ? null : daysDone,
                ((mask & 4) != 0) ? null : dateStarted,
                ((mask & 8) != 0) ? Integer.valueOf(0) : streak);
    }

    public final String getDateStarted() {
        return this.DateStarted;
    }

    public final Integer getDaysDone() {
        return this.daysDone;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this
     * Profile.
     */
    public final List<Goal> getGoals() {
        return this.goals;
    }

    public final Integer getStreak() {
        return this.streak;
    }

    /**
     * The parameter is dateStarted, but it is written to the capitalised DateStarted field, which
     * getDateStarted reads.
     */
    public final void setDateStarted(String dateStarted) {
        this.DateStarted = dateStarted;
    }

    public final void setDaysDone(Integer daysDone) {
        this.daysDone = daysDone;
    }

    public final void setGoals(List<Goal> goals) {
        this.goals = goals;
    }

    public final void setStreak(Integer streak) {
        this.streak = streak;
    }

    public Profile() {
        this((List)null, (Integer)null, (String)null, (Integer)null, 15, (DefaultConstructorMarker)null);
    }
}
