package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Root is the ScrollView; the five frames are children passed by position.
 */
public final class FormBinding implements ViewBinding {
    public final ScrollView root;
    public final FrameLayout firstFrame;
    public final EditText input;
    public final FloatingActionButton fab;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    public final FrameLayout fourthFrame;
    public final FrameLayout fifthFrame;

    public FormBinding(ScrollView root, FrameLayout firstFrame, EditText input, FloatingActionButton fab, FrameLayout secondFrame, FrameLayout thirdFrame, FrameLayout fourthFrame, FrameLayout fifthFrame) {
        this.root = root;
        this.firstFrame = firstFrame;
        this.input = input;
        this.fab = fab;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.fifthFrame = fifthFrame;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
