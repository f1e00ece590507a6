/*
 * Button handler for goal-list dialogs. Kind 0 opens AddNewGoal with CLEAR_TOP, and any other kind
 * finishes the goal list activity.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import valrovel.com.mindset_achieveyourgoals.AddNewGoal;
import valrovel.com.mindset_achieveyourgoals.achieved_goals.GoalListActivity;

public final class GoalListDialogClickListener implements DialogInterface.OnClickListener {
    public final GoalListActivity activity;
    public final int kind;

    public GoalListDialogClickListener(GoalListActivity goalListActivity, int kind) {
        this.kind = kind;
        this.activity = goalListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GoalListActivity goalListActivity = this.activity;
        // Any non-zero kind, not only 1, takes the finish path.
        if (this.kind != 0) {
            int defaultIndex = GoalListActivity.DEFAULT_INDEX;
            goalListActivity.finish();
            return;
        }
        int defaultIndex2 = GoalListActivity.DEFAULT_INDEX;
        // CLEAR_TOP returns to an existing AddNewGoal in the task, removing activities above it,
        // instead of stacking another copy.
        goalListActivity.startActivity(new Intent(goalListActivity.getBaseContext(), AddNewGoal.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
