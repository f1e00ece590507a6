/*
 * Runnable that shows its message as a short toast. Kinds 0 and 1 use the activity as the toast
 * context, and any other kind uses the activity's base context.
 */
package app.ui.listeners;

import android.widget.Toast;

import valrovel.com.mindset_achieveyourgoals.achieved_goals.AchievedGoalsActivity;

public final class ToastRunnable implements Runnable {
    public final AchievedGoalsActivity activity;
    public final String message;
    public final int kind;

    public ToastRunnable(AchievedGoalsActivity achievedGoalsActivity, String str, int kind) {
        this.kind = kind;
        this.activity = achievedGoalsActivity;
        this.message = str;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 produce identical toasts; only the default branch differs, in the context
        // it passes.
        switch (kind) {
            case 0:
                int defaultIndex = AchievedGoalsActivity.DEFAULT_INDEX;
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                int defaultIndex2 = AchievedGoalsActivity.DEFAULT_INDEX;
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                break;
            default:
                int defaultIndex3 = AchievedGoalsActivity.DEFAULT_INDEX;
                // Base context of the activity rather than the activity itself.
                // GoalsUpdateCallback kind 0 reaches this branch by passing kind 2.
                Toast.makeText(activity.getBaseContext(), message, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
