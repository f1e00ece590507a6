// Stand-in for androidx.databinding.ViewDataBinding, the base of the data-binding runtime (not
// served): it keeps the root view, maps a layout's views into slots by id and runs a binding's
// pending bindings at once. Members are the ones the app's bindings and DataBinderMapperImpl call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;

    /**
     * Ignores the component and field count, which the library class keeps for binding adapters
     * and observed fields.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /**
     * Slot 0 holds root; a view below it whose id viewsWithIds maps to a slot fills that slot,
     * the first one found winning.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int index = viewsWithIds == null ? -1 : viewsWithIds.get(child.getId(), -1);
            // Only view ids fill slots here; the library also reads binding tags and included
            // layouts.
            if (index > 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = child;
            }
            mapChildren(child, bindings, viewsWithIds);
        }
    }

    /** Marks root as the root of this binding. */
    public void setRootTag(View root) {
        root.setTag(this);
    }

    /** Runs the pending bindings now rather than on the next frame. */
    public void requestRebind() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void executeBindings() {
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }
}
