/*
 * Callback for the goal list screen with two behaviours. Kind 0 toasts a message string on the UI
 * thread. Any other kind takes a list of goal strings and replaces both the activity's goalList
 * and its adapter contents with it. If the bound list view then holds one row or none, it opens a
 * dialog offering to add a goal or cancel. Dismissing that dialog in any way finishes the
 * activity.
 */
package app.ui.listeners;

import app.databinding.ListBinding;
import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

import android.app.Dialog;
import android.widget.ArrayAdapter;

import java.util.List;

import valrovel.com.mindset_achieveyourgoals.achieved_goals.GoalListActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class GoalListUpdater implements Function1 {
    public final GoalListActivity activity;
    public final int kind;

    public GoalListUpdater(GoalListActivity goalListActivity, int kind) {
        this.kind = kind;
        this.activity = goalListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                String str = (String) obj;
                int defaultIndex = GoalListActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(str, "it");
                // Shows the message on the UI thread.
                activity.runOnUiThread(new MessageRunnable(0, activity, str));
                return unit;
            default:
                List list = (List) obj;
                // Clearing before addAll makes goalList mirror exactly the new list instead of
                // accumulating earlier results.
                activity.goalList.clear();
                activity.goalList.addAll(list);
                ArrayAdapter arrayAdapter = activity.adapter;
                if (arrayAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The adapter is emptied first so rows from a previous emission do not remain.
                arrayAdapter.clear();
                Intrinsics.checkNotNull(list);
                // Each element is cast to String, so a non-string element throws
                // ClassCastException partway through. For example, ["Run", "Read"] leaves the
                // adapter with two rows.
                for (Object objects : list) {
                    ArrayAdapter arrayAdapter2 = activity.adapter;
                    if (arrayAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    arrayAdapter2.add((String) objects);
                }
                // Checked after the adapter update. For example, a list holding one goal gives a
                // count of 1, and an empty list gives 0, and both show the dialog. Two or more
                // goals skip it.
                if (((ListBinding) activity.binding.getValue()).listView.getCount() <= 1) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setTitle("You have only one goal");
                    alertDialogBuilder.setMessage("To mark any goal as achieved you  need at least 2 goals. \nClick the below button to  add new goal.");
                    alertDialogBuilder.setPositiveButton("Add", new GoalListDialogClickListener(activity, 0));
                    alertDialogBuilder.setNegativeButton("Cancel", new GoalListDialogClickListener(activity, 1));
                    // Because this listener finishes the activity on dismissal, tapping Add starts
                    // AddNewGoal and then also closes this screen when the dialog closes.
                    alertDialogBuilder.setOnDismissListener(new FinishOnDismissListener(activity));
                    Dialog create = alertDialogBuilder.create();
                    Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                    create.show();
                }
                return unit;
        }
    }
}
