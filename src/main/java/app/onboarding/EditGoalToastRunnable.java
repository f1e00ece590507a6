/*
 * Shows a message as a toast on EditGoalActivity when run. Every kind shows the same toast. Only
 * kind 1 also starts MainActivity, with intent flags 0x4000000, from the activity's base context.
 * Kinds 0, 2, 3 and any other value have identical effects.
 */
package app.onboarding;

import android.content.Intent;
import android.widget.Toast;

import valrovel.com.mindset_achieveyourgoals.EditGoalActivity;
import valrovel.com.mindset_achieveyourgoals.MainActivity;

public final class EditGoalToastRunnable implements Runnable {
    public final int kind;
    public final EditGoalActivity activity;
    public final String message;

    @Override
    public final void run() {
        String message = this.message;
        EditGoalActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int DEFAULT_THEME = EditGoalActivity.DEFAULT_THEME;
                Toast.makeText(activity, message, 0).show();
                return;
            }
            case 1: {
                int DEFAULT_THEME = EditGoalActivity.DEFAULT_THEME;
                Toast.makeText(activity, message, 0).show();
                // The toast is shown first and MainActivity is started next; the EditGoalActivity
                // itself is not finished here.
                activity.startActivity(new Intent(activity.getBaseContext(), MainActivity.class).setFlags(0x4000000));
                return;
            }
            case 2: {
                int DEFAULT_THEME = EditGoalActivity.DEFAULT_THEME;
                Toast.makeText(activity, message, 0).show();
                return;
            }
            case 3: {
                int DEFAULT_THEME = EditGoalActivity.DEFAULT_THEME;
                Toast.makeText(activity, message, 0).show();
                return;
            }
        }
        // Reached for kind 4 and any value outside 0 to 3, including the kind 4 posted by
        // EditGoalResultHandler's kind 3.
        int DEFAULT_THEME = EditGoalActivity.DEFAULT_THEME;
        Toast.makeText(activity, message, 0).show();
    }

    public EditGoalToastRunnable(EditGoalActivity activity, String string, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.message = string;
    }
}
