/*
 * Listener for a list whose selection gates Next and whose taps open a panel for adding the tapped
 * item. A non-empty selection enables Next, and a null or empty one disables it. Each tap passes
 * the item's text to the activity's showAddItemPanel.
 */
package app.onboarding2;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.models.OnBoardingItems;
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

import app.adapters.OnBoardingListener;

public final class  ItemsCallbackSimple implements OnBoardingListener {

    public final OnBoardingActivity activity;

    public ItemsCallbackSimple(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(ArrayList selectedItems) {
        OnBoardingActivity act = activity;
        if (selectedItems == null || selectedItems.isEmpty()) {
            int var5 = OnBoardingActivity.defaultStage;
            act.disableNext();
        } else {
            int var4 = OnBoardingActivity.defaultStage;
            act.enableNext();
        }
    }

    @Override
    public void onItemSelected(OnBoardingItems item) {
        int Stage = OnBoardingActivity.defaultStage;
        OnBoardingActivity act = activity;
        // item must not be null, since getItem is called on it directly.
        act.showAddItemPanel(item.getItem());
    }
}
