/*
 * Abstract data binding base that hands the root view to ViewDataBinding with no binding component
 * and keeps one Button, which subclasses such as DetailBinding take from their mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base class for single-button bindings.
 */
public abstract class BaseButtonBinding extends ViewDataBinding {
    /**
     * This value is the third ViewDataBinding constructor argument, which is the count of observed
     * local fields, so zero means the binding watches no observables.
     */
    public static final int FLAG_NONE = 0;

    public final Button detailsButton;

    public BaseButtonBinding(View view, Button button) {
        super(null, view, FLAG_NONE);
        this.detailsButton = button;
    }
}
