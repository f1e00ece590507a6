package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peldavik.typewriterview.TypeWriterView;

/** Binding of the daily universe message screen (layout 2131558467), built by GoalScreenAction step 1. */
public final class UniversalGoalBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button continueButton;
    public final ImageView universeImage;
    public final TypeWriterView universeMessage;
    public final TextView titleView;

    public UniversalGoalBinding(ConstraintLayout root, Button continueButton, ImageView universeImage, TypeWriterView universeMessage, TextView titleView) {
        this.root = root;
        this.continueButton = continueButton;
        this.universeImage = universeImage;
        this.universeMessage = universeMessage;
        this.titleView = titleView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
