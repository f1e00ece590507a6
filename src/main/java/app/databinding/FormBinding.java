/*
 * View binding holder for a ScrollView root with an EditText, a FloatingActionButton stored as
 * submitButton and five FrameLayouts. It has no inflate or lookup logic, only stored references
 * and getRoot returning the ScrollView.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FormBinding implements ViewBinding {
    public final ScrollView root;
    public final FrameLayout container;
    public final EditText input;
    public final FloatingActionButton submitButton;
    public final FrameLayout secondFrame;
    public final FrameLayout fieldTwo;
    public final FrameLayout fieldThree;
    public final FrameLayout fieldFour;

    /**
     * Names shift by position: firstFrame becomes container, thirdFrame fieldTwo, fourthFrame
     * fieldThree and fifthFrame fieldFour; only secondFrame keeps its name.
     */
    public FormBinding(ScrollView root, FrameLayout firstFrame, EditText input, FloatingActionButton fab, FrameLayout secondFrame, FrameLayout thirdFrame, FrameLayout fourthFrame, FrameLayout fifthFrame) {
        this.root = root;
        this.container = firstFrame;
        this.input = input;
        this.submitButton = fab;
        this.secondFrame = secondFrame;
        this.fieldTwo = thirdFrame;
        this.fieldThree = fourthFrame;
        this.fieldFour = fifthFrame;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
