/*
 * Base binding that keeps a floating action button, a FrameLayout and a RecyclerView in public
 * final fields set once in the constructor, and passes the root to ViewDataBinding with no binding
 * component and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.ViewDataBinding;

public abstract class FabRecyclerBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public FabRecyclerBinding(View view, FloatingActionButton floatingActionButton, FrameLayout frameLayout, RecyclerView recyclerView) {
        super(null, view, 0);
        this.fab =  floatingActionButton;
        this.frameLayout =  frameLayout;
        this.recyclerView =  recyclerView;
    }

}
