/*
 * Dismisses the clicked dialog whatever kind was given; kinds 0 through 5 and any other value all
 * end in the same dismiss call.
 */
package app.onboarding;

import android.content.DialogInterface;

import valrovel.com.mindset_achieveyourgoals.achieved_goals.AchievedGoalsActivity;
import valrovel.com.mindset_achieveyourgoals.achieved_goals.GoalListActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Selects a switch branch only; no branch behaves differently from the others.
     */
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.kind) {
            case 0: {
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int DEFAULT_INDEX = AchievedGoalsActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                int DEFAULT_INDEX = GoalListActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
            }
            case 3: 
            case 4: 
            case 5: {
                dialogInterface.dismiss();
                return;
            }
        }
        // Kinds outside 0 to 5 skip every case and are dismissed here.
        dialogInterface.dismiss();
    }

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }
}
