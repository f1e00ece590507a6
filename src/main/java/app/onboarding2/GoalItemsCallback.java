/*
 * Selection listener for onboarding item lists that keeps the activity's Next button in step with
 * the current selection. In its non-zero mode it also clears goal data chosen under a previous
 * goal area. onSelectionChanged decides Next from the list size. In mode 0, onItemSelected adds
 * taps to the activity's affirmationAdapter until five are selected, and in other modes taps do
 * nothing here. All state is shared through public fields of the activity, so this listener and
 * the activity must agree on which adapter is current.
 */
package app.onboarding2;

import android.widget.Toast;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.models.OnBoardingItems;
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

import app.adapters.OnBoardingAdapter;
import app.adapters.OnBoardingListener;

import kotlin.jvm.internal.Intrinsics;

public final class GoalItemsCallback implements OnBoardingListener {

    // mode 0 = selection limited to five items
    // other modes = single goal area; changing it resets goal data
    public final int mode;
    public final OnBoardingActivity activity;

    public GoalItemsCallback(int mode, OnBoardingActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(ArrayList list) {
        OnBoardingActivity act = this.activity;
        switch (mode) {
            case 0:
                // Next is on for 1 to 5 selected items, and an empty or null list, or six or more,
                // turns it off; for example 3 items enables and 6 disables.
                if (list != null && !list.isEmpty()) {
                    if (list.size() <= 5) {
                        int stage = OnBoardingActivity.defaultStage;
                        act.enableNext();
                    } else {
                        int stage2 = OnBoardingActivity.defaultStage;
                        act.disableNext();
                    }
                } else {
                    int stage3 = OnBoardingActivity.defaultStage;
                    act.disableNext();
                }
                break;
            default:
                if (list != null && !list.isEmpty()) {
                    int num = OnBoardingActivity.defaultStage;
                    act.enableNext();
                    // The first selected item is compared with the stored goal area. If they
                    // differ, the later stages' adapters are dropped and the goal, actual goal and
                    // affirmation list are reset to empty. Choosing the same area again keeps
                    // them.
                    if (!Intrinsics.areEqual(
                            act.onboardingData.getGoalArea(),
                            ((OnBoardingItems) list.get(0)).getItem()
                    )) {
                        act.stageEightAdapter = null;
                        act.affirmationAdapter = null;
                        act.onboardingData.setGoal("");
                        act.onboardingData.setActualGoal("");
                        act.onboardingData.setAffirmationArrayList(new ArrayList());
                    }
                } else {
                    int var5 = OnBoardingActivity.defaultStage;
                    act.disableNext();
                }
                break;
        }
    }

    @Override
    public final void onItemSelected(OnBoardingItems item) {
        switch (mode) {
            // Add the item unless five are already selected
            case 0: {
                OnBoardingActivity act = this.activity;
                OnBoardingAdapter adapter = act.affirmationAdapter;
                // With no adapter the size is null, so the limit check fails and the else branch
                // ignores the tap because the adapter is still null.
                Integer size = adapter != null ? adapter.getSelectedItems().size() : null;
                // Only a count of exactly five blocks, and the check runs before selectItem. Once
                // five are selected, a further tap shows a short toast instead of reaching the
                // adapter.
                if (size != null && size == 5) {
                    Toast.makeText(act, "You've reached max limit", Toast.LENGTH_SHORT).show();
                } else {
                    OnBoardingAdapter adapter2 = act.affirmationAdapter;
                    if (adapter2 != null) adapter2.selectItem(item);
                }
                break;
            }
            default:
                break;
        }
    }

    private void onItemSelected2(OnBoardingItems item) {
    }

}
