/*
 * A plain holder. The constructor stores its four arguments, unchanged and unchecked, in a, b, c
 * and d in that order, and all four fields stay publicly writable.
 */
package app.core.common.model;

import java.util.List;

import valrovel.com.mindset_achieveyourgoals.models.Goal;

/** The profile in a backup: the goals with their plans, days done, the start date, and a flag. */
public final class ProfileData {
    public List<Goal> a;
    public int b;
    public String c;
    public int d;

    public ProfileData(List<Goal> goals, int daysDone, String startedDay, int flag) {
        this.a = goals;
        this.b = daysDone;
        this.c = startedDay;
        this.d = flag;
    }
}
