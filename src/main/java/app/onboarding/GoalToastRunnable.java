/*
 * Shows the given text as a short toast using AddNewGoal's base context. GoalSaveCallback posts it
 * through runOnUiThread, and the mode does not change the result, since both branches show the
 * same toast.
 */
package app.onboarding;

import android.widget.Toast;

import valrovel.com.mindset_achieveyourgoals.AddNewGoal;

public final class GoalToastRunnable implements Runnable {
    public final int mode;
    public final AddNewGoal goal;
    public final String text;

    public GoalToastRunnable(AddNewGoal goal, String text, int mode) {
        this.mode = mode;
        this.goal = goal;
        this.text = text;
    }

    @Override
    public final void run() {
        String text = this.text;
        AddNewGoal goal = this.goal;
        switch (mode) {
            case 0:
                int i = AddNewGoal.defaultValue;
                Toast.makeText(goal.getBaseContext(), text, 0).show();
                return;
            default:
                int j = AddNewGoal.defaultValue;
                Toast.makeText(goal.getBaseContext(), text, 0).show();
                return;
        }
    }
}
