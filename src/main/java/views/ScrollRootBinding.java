/*
 * getRoot returns the ScrollView passed to the constructor, which is all a layout with no other
 * bound views needs to act as a ViewBinding.
 */
package views;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/** Root-only binding of DisplayInfo's static info layouts (keys 2 and 3), whose root is a ScrollView. */
public final class ScrollRootBinding implements ViewBinding {
    public final int kind;
    public final ScrollView root;

    public ScrollRootBinding(int kind, ScrollView root) {
        this.kind = kind;
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
