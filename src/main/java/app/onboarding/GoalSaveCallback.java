/*
 * Receives a message after a goal is saved in AddNewGoal and shows it as a toast on the UI thread.
 * In mode 0 it then also starts MainActivity.
 */
package app.onboarding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import android.content.Intent;

import valrovel.com.mindset_achieveyourgoals.AddNewGoal;
import valrovel.com.mindset_achieveyourgoals.MainActivity;

public final class GoalSaveCallback implements Function1 {
    public final int mode;
    public final AddNewGoal goal;

    public GoalSaveCallback(AddNewGoal goal, int mode) {
        this.mode = mode;
        this.goal = goal;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        AddNewGoal goal = this.goal;
        int mode = this.mode;
        String it = (String) value;
        switch (mode) {
            case 0:
                int i = AddNewGoal.defaultValue;
                // A null message throws here, before anything is posted to the UI thread.
                Intrinsics.checkNotNullParameter(it, "it");
                goal.runOnUiThread(new GoalToastRunnable(goal, it, 1));
                // A flag is added to the intent before MainActivity is started. Unlike
                // AddItemCallback, this callback never calls finish itself.
                Intent mainIntent = new Intent(goal.getBaseContext(), MainActivity.class).addFlags(67108864);
                goal.startActivity(mainIntent);
                return unit;
            default:
                int j = AddNewGoal.defaultValue;
                Intrinsics.checkNotNullParameter(it, "it");
                goal.runOnUiThread(new GoalToastRunnable(goal, it, 0));
                return unit;
        }
    }
}
