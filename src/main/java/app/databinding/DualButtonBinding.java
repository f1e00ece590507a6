/*
 * Abstract data binding base for two-button layouts: the first and second Button arguments go to
 * visionBoardPic and willSavePic, and the root goes to ViewDataBinding with zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base class for dual-button bindings.
 */
public abstract class DualButtonBinding extends ViewDataBinding {
    public static final int FLAG_NONE = 0;

    public final Button visionBoardPic;
    public final Button willSavePic;

    public DualButtonBinding(View view, Button first, Button second) {
        super(null, view, FLAG_NONE);
        this.visionBoardPic = first;
        this.willSavePic = second;
    }
}
