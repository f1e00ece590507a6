package app.onboarding;

import android.content.Intent;

import valrovel.com.mindset_achieveyourgoals.AddNewGoal;
import valrovel.com.mindset_achieveyourgoals.MainActivity;

/**
 * Mode 0 toasts then returns to MainActivity; other modes only toast.
 */
public final class GoalSaveCallback implements m7.l {
    public final int mode;
    public final AddNewGoal goal;

    public GoalSaveCallback(AddNewGoal goal, int mode) {
        this.mode = mode;
        this.goal = goal;
    }

    @Override
    public final Object a(Object value) {
        Z6.n_2 unit = Z6.n_2.a;
        AddNewGoal goal = this.goal;
        int mode = this.mode;
        String it = (String) value;
        switch (mode) {
            case 0:
                int i = AddNewGoal.defaultValue;
                n7.h_2.e(it, "it");
                // The callback may come off the main thread, so the toast is posted to the UI
                // thread.
                goal.runOnUiThread(new GoalToastRunnable(goal, it, 1));
                // Flag 67108864 is FLAG_ACTIVITY_CLEAR_TOP, reusing an existing MainActivity and
                // closing activities above it.
                Intent mainIntent = new Intent(goal.getBaseContext(), MainActivity.class).addFlags(67108864);
                goal.startActivity(mainIntent);
                return unit;
            default:
                int j = AddNewGoal.defaultValue;
                n7.h_2.e(it, "it");
                goal.runOnUiThread(new GoalToastRunnable(goal, it, 0));
                return unit;
        }
    }
}
