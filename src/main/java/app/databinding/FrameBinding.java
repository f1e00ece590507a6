/*
 * Binds a layout made of a single FrameLayout. mapBindings gets one slot and no ID table, so only
 * slot 0, the root, is filled, and it is stored as rootFrame. Construction sets dirtyFlags to 1
 * and requests a rebind. hasPendingBindings then reports whether the flags are nonzero.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class FrameBinding extends ViewDataBinding {
    public final FrameLayout rootFrame;
    public long dirtyFlags;

    public FrameBinding(View view) {
        // A null table means no child views are looked up by ID; only the root comes back.
        this(view, ViewDataBinding.mapBindings(view, 1, null));
    }

    // Views are collected before the superclass constructor runs.
    private FrameBinding(View view, Object[] objArr) {
        super(null, view, 0);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.dirtyFlags = -1L;
        this.rootFrame = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }
}
