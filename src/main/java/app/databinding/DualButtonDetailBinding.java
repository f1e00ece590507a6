/*
 * Data binding for a ScrollView-rooted layout with two buttons. The public constructor maps the
 * tree into nine slots, passes slots 6 and 8 as the Buttons to DualButtonBinding, then sets one
 * dirty bit and requests a rebind. executeBindings only clears that bit, so no view values are set
 * by a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a detail view extending DualButtonBinding's layout.
 */
public final class DualButtonDetailBinding extends DualButtonBinding {

    /**
     * The ids for slots 6 and 8 are the two buttons read in the constructor. The id that
     * DetailBinding maps to slot 6 sits in slot 7 here, as a TextView.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        VIEW_INDICES.put(2131362722, 1);
        VIEW_INDICES.put(2131362797, 2);
        VIEW_INDICES.put(2131362761, 3);
        VIEW_INDICES.put(2131362798, 4);
        VIEW_INDICES.put(2131362762, 5);
        VIEW_INDICES.put(2131361973, 6);
        VIEW_INDICES.put(2131362749, 7);
        VIEW_INDICES.put(2131361974, 8);
    }

    /**
     * Starts at -1. The constructor sets it to 1 and executeBindings clears it, so
     * hasPendingBindings is true only before the first pass.
     */
    public long dirtyFlags = -1;

    public DualButtonDetailBinding(View view) {
        // 9 slots: the root at index 0 and the eight mapped views at 1 to 8.
        this(view, ViewDataBinding.mapBindings(view, 9, VIEW_INDICES));
    }

    // The views are mapped first so that both buttons can be handed to the superclass constructor.
    private DualButtonDetailBinding(View view, Object[] bindings) {
        // The order matters: slot 6 becomes visionBoardPic and slot 8 becomes willSavePic.
        super(view, (Button) bindings[6], (Button) bindings[8]);
        // These casts verify the slot types, but the TextViews are not stored.
        TextView text1 = (TextView) bindings[1];
        TextView text7 = (TextView) bindings[7];
        TextView text3 = (TextView) bindings[3];
        TextView text5 = (TextView) bindings[5];
        TextView text2 = (TextView) bindings[2];
        TextView text4 = (TextView) bindings[4];
        ((ScrollView) bindings[0]).setTag(null);
        // Clears the root tag, then registers this binding on the root view.
        setRootTag(view);
        synchronized(this) {
            dirtyFlags = 0b1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
