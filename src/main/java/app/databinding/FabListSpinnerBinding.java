/*
 * Base binding that keeps a floating action button, a ListView and a Spinner in public final
 * fields set once in the constructor, and passes the root to ViewDataBinding with no binding
 * component and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.ViewDataBinding;

public abstract class FabListSpinnerBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final ListView listView;
    public final Spinner spinner;
    public FabListSpinnerBinding(View view, FloatingActionButton floatingActionButton, ListView listView, Spinner spinner) {
        super(null, view, 0);
        this.fab =  floatingActionButton;
        this.listView =  listView;
        this.spinner =  spinner;
    }

}
