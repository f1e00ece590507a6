/*
 * An ArrayAdapter whose behaviour depends on the constructor used. The list constructor sets
 * viewType 0 and shows each item's name in a custom row layout. The array constructor sets
 * viewType 1, keeps the default row rendering, and reports positions as stable item ids.
 */
package app.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;


import java.util.List;

import valrovel.com.mindset_achieveyourgoals.R;

public final class ViewTypeAdapter extends ArrayAdapter {
    public final int viewType;

    public ViewTypeAdapter(int resource, Context context, List list) {
        super(context, resource, list);
        // viewType is set only at construction, so each instance stays in one mode for its whole
        // life.
        this.viewType = 0;
    }

    public ViewTypeAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.viewType = 1;
    }

    @Override
    public long getItemId(int position) {
        switch (viewType) {
            case 1:
                // Item ids equal positions, and hasStableIds declares them stable for this mode.
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        switch (viewType) {
            case 0:
                // A recycled row view is reused. Only when none is passed is the layout inflated,
                // without a parent.
                if (view == null) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    view = inflater.inflate(2131558574, null);
                }
                // With viewType 0 every item must be a StringPair or the cast fails.
                StringPair videoItem = (StringPair) getItem(position);
                TextView textView = (TextView) view.findViewById(R.id.ItemName);
                textView.setText(videoItem.name);
                return view;
            default:
                return super.getView(position, view, parent);
        }
    }

    @Override
    public boolean hasStableIds() {
        switch (viewType) {
            case 1:
                return true;
            default:
                return super.hasStableIds();
        }
    }
}
