/*
 * Base binding that keeps a floating action button, a frame, an image, a RecyclerView and a text
 * view in public final fields, each set once in the constructor by argument position. The root
 * goes to ViewDataBinding with a null binding component and zero observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.ViewDataBinding;

public abstract class FabImageRecyclerBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public FabImageRecyclerBinding(View view, FloatingActionButton floatingActionButton, FrameLayout frameLayout, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        super(null, view, 0);
        this.fab =  floatingActionButton;
        this.frameLayout =  frameLayout;
        this.imageView =  imageView;
        this.recyclerView =  recyclerView;
        this.textView =  textView;
    }

}
