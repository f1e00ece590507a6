/*
 * Opens another screen from AffirmationsFragment's controls: id 0 starts NewAddAffirmation and any
 * other id starts DisplayInfo. Both branches first set resumeRefresh, so the list reloads in
 * onResume when the user comes back. Neither starts anything once the fragment has detached.
 */
package app.goals;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import valrovel.com.mindset_achieveyourgoals.DisplayInfo;
import valrovel.com.mindset_achieveyourgoals.affirmation.NewAddAffirmation;

public final class NavigationClickListener implements View.OnClickListener {

    public final int id;
    public final AffirmationsFragment fragment;

    public NavigationClickListener(AffirmationsFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.id) {
            case 0:
                this.fragment.resumeRefresh = true;
                AffirmationsFragment affirmationsFragment = this.fragment;
                // requireContext() throws without a host, so the check turns a click that arrives
                // after detach into a no-op.
                if (affirmationsFragment.isAdded() && affirmationsFragment.getContext() != null) {
                    Context context = affirmationsFragment.requireContext();
                    context.startActivity(new Intent(context, NewAddAffirmation.class));
                    return;
                }
                return;
            default:
                this.fragment.resumeRefresh = true;
                AffirmationsFragment affirmationsFragment2 = this.fragment;
                if (affirmationsFragment2.isAdded() && affirmationsFragment2.getContext() != null) {
                    Context context2 = affirmationsFragment2.requireContext();
                    context2.startActivity(new Intent(context2, DisplayInfo.class));
                    return;
                }
                return;
        }
    }
}
