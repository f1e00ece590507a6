/*
 * Closes the goal list screen whenever the dialog this listener is attached to is dismissed,
 * whether by a button or by cancelling.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import valrovel.com.mindset_achieveyourgoals.achieved_goals.GoalListActivity;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {

    public final GoalListActivity activity;

    public FinishOnDismissListener(GoalListActivity goalListActivity) {
        this.activity = goalListActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int defaultIndex = GoalListActivity.DEFAULT_INDEX;
        // Finishing here ties the activity's lifetime to the dialog, so any dismissal ends the
        // screen.
        this.activity.finish();
    }
}
