/*
 * Looks up five child views of one row once, at construction, and keeps them in fields, so binding
 * code can set icons and texts without repeated findViewById calls.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import valrovel.com.mindset_achieveyourgoals.R;

public final class PayrollHolder extends RecyclerView.ViewHolder {
    public final ImageView checkIcon;
    public final TextView detailText;
    public final ImageView icon;
    public final TextView subtitleText;
    public final TextView titleText;

    public PayrollHolder(View view) {
        super(view);
        View iconView = view.findViewById(R.id.iconView);
        this.icon = (ImageView) iconView;
        View checkView = view.findViewById(R.id.checkCircle);
        this.checkIcon = (ImageView) checkView;
        // The title is found by a numeric resource ID instead of an R constant; an absent view
        // leaves the field null, and a view of another type fails the cast.
        View titleView = view.findViewById(2131362757);
        this.titleText = (TextView) titleView;
        View subtitleView = view.findViewById(R.id.subTitleText);
        this.subtitleText = (TextView) subtitleView;
        View detailView = view.findViewById(R.id.detailText);
        this.detailText = (TextView) detailView;
    }
}
