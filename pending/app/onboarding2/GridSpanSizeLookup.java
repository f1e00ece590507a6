package app.onboarding2;

import C1.i_2;

import I6.OnBoardingAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

/**
 * Gives full-width rows to header-type items in the vision board grid.
 */
public final class GridSpanSizeLookup extends i_2 {

    public final OnBoardingActivity activity;
    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(OnBoardingActivity activity, GridLayoutManager layoutManager) {
        // 1 is passed to the i_2 constructor unchanged.
        super(1);
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    // Items of view type 1 take the full row; all others take one span.
    @Override
    public int k(int position) {
        OnBoardingAdapter adapter = this.activity.visionBoardAdapter;
        // Without an adapter every position takes a single span.
        Integer type = adapter != null ? adapter.getItemViewType(position) : null;
        if (type != null && type == 1) {
            return this.layoutManager.mSpanCount;
        }
        return 1;
    }
}
