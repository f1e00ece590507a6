/*
 * Holds one goal's text and its plan as two mutable strings that are never null. Each constructor
 * and setter checks its argument before storing it, and the no-argument constructor goes through
 * the mask constructor so that both fields start out as empty strings.
 */
package valrovel.com.mindset_achieveyourgoals.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Goal {
    private String goal;
    private String goalPlan;

    public Goal(String goal, String goalPlan) {
        Intrinsics.checkNotNullParameter(goal, "goal");
        Intrinsics.checkNotNullParameter(goalPlan, "goalPlan");
        this.goal = goal;
        this.goalPlan = goalPlan;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public Goal(String goal, String goalPlan, int mask, DefaultConstructorMarker marker) {
        // The no-argument constructor passes mask 3 (binary 11), which sets both bits, so goal and
        // goalPlan both become "". Mask 1 would default only goal and keep the given goalPlan.
        this(((mask & 1) != 0) ? "" : goal, ((mask & 2) != 0) ? "" : goalPlan);
    }

    public final String getGoal() {
        return this.goal;
    }

    public final String getGoalPlan() {
        return this.goalPlan;
    }

    public final void setGoal(String goal) {
        // A null argument throws before the assignment, so the field keeps its earlier value.
        Intrinsics.checkNotNullParameter(goal, "<set-?>");
        this.goal = goal;
    }

    public final void setGoalPlan(String goalPlan) {
        Intrinsics.checkNotNullParameter(goalPlan, "<set-?>");
        this.goalPlan = goalPlan;
    }

    public Goal() {
        this((String)null, (String)null, 3, (DefaultConstructorMarker)null);
    }
}
