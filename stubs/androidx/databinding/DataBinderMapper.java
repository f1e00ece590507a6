// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served): turns an
// inflated layout into its binding; a mapper answers null for a layout it does not own.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The library class also declares getLayoutId and convertBrIdToString.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Mappers of the libraries this one's layouts come with. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
