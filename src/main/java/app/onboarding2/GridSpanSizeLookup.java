/*
 * Span rule for a grid that lets some items fill a whole row. For each position it asks the
 * activity's visionBoardAdapter for the view type and returns either the grid's span count or one.
 */
package app.onboarding2;

import app.onboarding.OnBoardingAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final OnBoardingActivity activity;
    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(OnBoardingActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    // Items of view type 1 take the full row; all others take one span.
    @Override
    public int getSpanSize(int position) {
        OnBoardingAdapter adapter = this.activity.visionBoardAdapter;
        // If the adapter is not yet set, every position gets one span. With a span count of 3, a
        // type 1 item returns 3 and fills the row alone.
        Integer type = adapter != null ? adapter.getItemViewType(position) : null;
        if (type != null && type == 1) {
            return this.layoutManager.getSpanCount();
        }
        return 1;
    }
}
