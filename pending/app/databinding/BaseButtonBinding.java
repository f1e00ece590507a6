package app.databinding;

import android.view.View;
import android.widget.Button;

import binding.BaseDataBinding;

/**
 * Abstract base class for single-button bindings.
 */
public abstract class BaseButtonBinding extends BaseDataBinding {
    /**
     * Passed to the superclass constructor as the flag argument.
     */
    public static final int FLAG_NONE = 0;

    public final Button button;

    public BaseButtonBinding(View view, Button button) {
        // No binding component is given, so the superclass gets null.
        super(null, view, FLAG_NONE);
        this.button = button;
    }
}
