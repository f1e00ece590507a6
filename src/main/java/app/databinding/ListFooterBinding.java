/*
 * View binding holder for a FrameLayout root, a LinearLayout, a FloatingActionButton, a ListView
 * and a TextView, with getRoot returning the FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListFooterBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout emptyView;
    public final FloatingActionButton ListButton;
    public final ListView ListView;
    public final TextView countText;

    /**
     * Parameter names differ from the fields: layout goes to emptyView, fab to ListButton,
     * listView to ListView and label to countText.
     */
    public ListFooterBinding(FrameLayout container, LinearLayout layout, FloatingActionButton fab, ListView listView, TextView label) {
        this.root = container;
        this.emptyView = layout;
        this.ListButton = fab;
        this.ListView = listView;
        this.countText = label;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
