/*
 * Handles a long press on a row of the achieved-goals list. It stores the pressed item's text on
 * the activity as the selected goal. It then shows a confirm/cancel dialog whose confirm button is
 * a DialogConfirmListener built with the same activity.
 */
package app.ui.listeners;

import androidx.appcompat.app.AlertDialog;
import app.onboarding.DialogConfirmListener;
import app.onboarding.DialogDismissListener;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import valrovel.com.mindset_achieveyourgoals.achieved_goals.AchievedGoalsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GoalDeleteListener implements AdapterView.OnItemLongClickListener {
    public final AchievedGoalsActivity activity;

    public GoalDeleteListener(AchievedGoalsActivity achievedGoalsActivity) {
        this.activity = achievedGoalsActivity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        ArrayAdapter arrayAdapter = this.activity.adapter;
        if (arrayAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Stored on the activity before the dialog is built and also shown as its message;
        // String.valueOf turns a null item into the text "null".
        this.activity.selectedGoal = String.valueOf(arrayAdapter.getItem(i));
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
        alertDialogBuilder.setTitle("Do you wish to delete this goal?");
        alertDialogBuilder.setMessage(this.activity.selectedGoal);
        alertDialogBuilder.setPositiveButton("Confirm", new DialogConfirmListener(this.activity, 1));
        alertDialogBuilder.setNegativeButton("Cancel", new DialogDismissListener(1));
        Dialog create = alertDialogBuilder.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        create.show();
        // Returning true marks the long press as consumed.
        return true;
    }
}
