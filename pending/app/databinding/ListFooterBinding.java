package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Root is the outer FrameLayout; the inner LinearLayout is a separate child field.
 */
public final class ListFooterBinding implements ViewBinding {
    public final FrameLayout container;
    public final LinearLayout layout;
    public final FloatingActionButton fab;
    public final ListView listView;
    public final TextView label;

    public ListFooterBinding(FrameLayout container, LinearLayout layout, FloatingActionButton fab, ListView listView, TextView label) {
        this.container = container;
        this.layout = layout;
        this.fab = fab;
        this.listView = listView;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return this.container;
    }
}
