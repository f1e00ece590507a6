/*
 * View binding holder for a FrameLayout root and one ListView, with getRoot returning the
 * FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    public final FrameLayout root;
    public final ListView listView;

    public ListBinding(FrameLayout root, ListView listView) {
        this.root = root;
        this.listView = listView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
