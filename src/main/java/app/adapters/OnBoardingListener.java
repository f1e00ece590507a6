/*
 * Receives onboarding row events: one chosen item, or a selection list that may be null.
 */
package app.adapters;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.models.OnBoardingItems;

public interface OnBoardingListener {
    void onItemSelected(OnBoardingItems item);

    void onSelectionChanged(ArrayList selectedItems);
}
