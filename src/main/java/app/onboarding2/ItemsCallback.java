/*
 * Selection listener that only gates the onboarding Next button. onSelectionChanged turns it off
 * for a null or empty selection and on otherwise. Each branch of the mode switch runs that same
 * test, and item taps have empty handlers here.
 */
package app.onboarding2;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.models.OnBoardingItems;
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

import app.adapters.OnBoardingListener;

public final class ItemsCallback implements OnBoardingListener {

    // Every mode enables Next only while the selection is non-empty.

    public final int mode;
    public final OnBoardingActivity activity;

    public ItemsCallback(int mode, OnBoardingActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(ArrayList list) {
        OnBoardingActivity act = this.activity;
        // Modes 0, 1 and any other value reach the same outcome, so changing the mode does not
        // change when Next is enabled.
        switch (mode) {
            case 0:
                // Null is checked before isEmpty, so a missing list disables Next instead of
                // throwing.
                if (list == null || list.isEmpty()) {
                    int stage = OnBoardingActivity.defaultStage;
                    act.disableNext();
                } else {
                    int num = OnBoardingActivity.defaultStage;
                    act.enableNext();
                }
                break;
            case 1:
                if (list == null || list.isEmpty()) {
                    int stage2 = OnBoardingActivity.defaultStage;
                    act.disableNext();
                } else {
                    int num2 = OnBoardingActivity.defaultStage;
                    act.enableNext();
                }
                break;
            default:
                if (list == null || list.isEmpty()) {
                    int stage3 = OnBoardingActivity.defaultStage;
                    act.disableNext();
                } else {
                    int num3 = OnBoardingActivity.defaultStage;
                    act.enableNext();
                }
                break;
        }
    }

    @Override
    public final void onItemSelected(OnBoardingItems item) {
    }

    private void onItemAdded(OnBoardingItems item) {
    }

    private void onItemRemoved(OnBoardingItems item) {
    }
}
