/*
 * One click handler serves two dialogs, and kind picks the behaviour. With kind 0 it reads the
 * view model and selected goal from a GoalListActivity. It then launches a coroutine in that view
 * model's scope, running QueryContinuation with two GoalListResultHandler callbacks. With any
 * other kind it opens EditGoalActivity from a ProfileFragment, passing the fragment's goal index.
 */
package app.ui.listeners;

import kotlin.coroutines.EmptyCoroutineContext;


import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import app.billing.ManifestViewModel;
import app.billing.QueryContinuation;
import app.goals.ProfileFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import valrovel.com.mindset_achieveyourgoals.EditGoalActivity;
import valrovel.com.mindset_achieveyourgoals.achieved_goals.GoalListActivity;

import kotlin.jvm.internal.Intrinsics;


public final class GoalDialogClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final Object target; // Stores either the fragment or activity
    /**
     * 0 requires target to be a GoalListActivity; any other value requires a ProfileFragment, or
     * the cast throws ClassCastException.
     */
    public final int kind;

    public GoalDialogClickListener(int kind, Context context, Object target) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        if (kind == 0) { // Goal list: submit the selected goal through the view model
            GoalListActivity activity = (GoalListActivity) target;
            ManifestViewModel vm = activity.manifestViewModel;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("manifestViewModel");
                throw null;
            }
            String goal = activity.selectedGoal;
            if (goal == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectedGoal");
                throw null;
            }
            // The two handlers differ only in kind: 0 shows its message and then opens
            // AchievedGoalsActivity, while 1 only shows its message.
            GoalListResultHandler onSuccess = new GoalListResultHandler(activity, context, 0);
            GoalListResultHandler onError = new GoalListResultHandler(activity, context, 1);
            // Runs in viewModelScope, so the query is cancelled when the view model is cleared,
            // not when the dialog closes.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueryContinuation(vm, goal, onSuccess, onError, null));
        } else { // Profile fragment: open the goal editor
            Intent intent = new Intent(context, EditGoalActivity.class);
            ProfileFragment fragment = (ProfileFragment) target;
            // The editor receives the fragment's goalIndex under the "index" extra key.
            intent.putExtra("index", fragment.goalIndex);
            fragment.startActivity(intent);
        }
    }
}
