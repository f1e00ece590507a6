package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import app.billing.TitleUpdater;
import app.databinding.EditFrameBinding;
import app.onboarding.EditAffirmationResultHandler;
import app.onboarding.EditGoalResultHandler;
import app.onboarding.GoalSaveCallback;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import valrovel.com.mindset_achieveyourgoals.AddNewGoal;
import valrovel.com.mindset_achieveyourgoals.AddNewItemActivity;
import valrovel.com.mindset_achieveyourgoals.EditAffirmationActivity;
import valrovel.com.mindset_achieveyourgoals.EditGoalActivity;
import valrovel.com.mindset_achieveyourgoals.achieved_goals.GoalListActivity;
import valrovel.com.mindset_achieveyourgoals.newPlayActivityFirstDay;

/**
 * The screens' save and close buttons (callers also name it toolbar./menu./actions.
 * ToolbarMenuListener, listeners.ClickHandler and navigation.NavigateClickListener): 1 closes the
 * first-day video, 6 adds a goal, 7 saves an edited affirmation, 8 saves an edited goal, 9 closes
 * the player, 10 opens the goal list to achieve one, 11 ends picking affirmations (like 9, it
 * closes the screen), 12 opens the form that adds a video.
 */
public final class ToolbarMenuListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToolbarMenuListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                newPlayActivityFirstDay activity = (newPlayActivityFirstDay) target;
                activity.finish();
                activity.openNextScreen();
                return;
            }
            case 6: {
                AddNewGoal activity = (AddNewGoal) target;
                String goal = activity.getBinding().firstInput.getText().toString().trim();
                String plan = activity.getBinding().secondInput.getText().toString().trim();
                if (goal.isEmpty() || plan.isEmpty()) {
                    Toast.makeText(activity, "Please enter your goal and your plan", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.viewModel.submitGoal(goal, plan, new ArrayList(), new GoalSaveCallback(activity, 0), new GoalSaveCallback(activity, 1));
                return;
            }
            case 7: {
                EditAffirmationActivity activity = (EditAffirmationActivity) target;
                String affirmation = ((EditFrameBinding) activity.bindingDelegate.getValue()).input.getText().toString().trim();
                if (affirmation.isEmpty()) {
                    Toast.makeText(activity, "Please enter your affirmation", Toast.LENGTH_SHORT).show();
                    return;
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(activity.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new TitleUpdater(activity.viewModel, activity.currentAffirmation, affirmation, new EditAffirmationResultHandler(activity, 0), new EditAffirmationResultHandler(activity, 1), null));
                return;
            }
            case 8: {
                EditGoalActivity activity = (EditGoalActivity) target;
                String goal = activity.getBinding().firstInput.getText().toString().trim();
                String plan = activity.getBinding().secondInput.getText().toString().trim();
                if (goal.isEmpty() || plan.isEmpty() || activity.oldGoal == null) {
                    Toast.makeText(activity, "Please enter your goal and your plan", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.newGoal = goal;
                activity.manifestViewModel.editGoal(activity.oldGoal, goal, plan, new EditGoalResultHandler(activity, 0), new EditGoalResultHandler(activity, 1));
                return;
            }
            case 10: {
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, GoalListActivity.class));
                return;
            }
            case 12: {
                Fragment fragment = (Fragment) target;
                Intent intent = new Intent(fragment.getContext(), AddNewItemActivity.class);
                intent.putExtra("key", 3);
                fragment.startActivity(intent);
                return;
            }
            default:
                ((Activity) target).finish();
        }
    }
}
