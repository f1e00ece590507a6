/*
 * Delivers a database result to an activity on the UI thread, with kind deciding how activity and
 * value are cast.
 */
package app.support;

import android.app.Activity;

import kotlin.Pair;
import valrovel.com.mindset_achieveyourgoals.EditGoalActivity;
import valrovel.com.mindset_achieveyourgoals.affirmation.PickAffirmation;

/**
 * UI-thread step of a database result: 20 fills the goal editor with the loaded (goal, plan) and
 * keeps the goal as the one to replace; 27 shows PickAffirmation's toast for an added affirmation.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int kind;
    public final Object value;

    public ActivityRunnable(Activity activity, int kind, Object value) {
        this.activity = activity;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kind 20 needs an EditGoalActivity and a Pair of two Strings. Every other kind falls to
        // the else branch, which casts the activity to PickAffirmation and the value to String.
        if (kind == 20) {
            EditGoalActivity editor = (EditGoalActivity) activity;
            Pair goal = (Pair) value;
            // oldGoal is set from the loaded value, not from the input, so it keeps the original
            // goal even after firstInput is edited.
            editor.oldGoal = (String) goal.getFirst();
            editor.getBinding().firstInput.setText((String) goal.getFirst());
            editor.getBinding().secondInput.setText((String) goal.getSecond());
        } else {
            ((PickAffirmation) activity).showToast((String) value);
        }
    }
}
