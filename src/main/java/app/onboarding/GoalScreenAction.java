/*
 * Runs one UniversalGoalActivity action chosen by step. Step 0 closes the activity, step 1
 * inflates a layout and builds a UniversalGoalBinding from it, and any other value refreshes the
 * universe message. Only step 1 returns something other than Unit, so a caller that needs the
 * binding must use step 1.
 */
package app.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldavik.typewriterview.TypeWriterView;

import databinding.UniversalGoalBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import valrovel.com.mindset_achieveyourgoals.UniversalGoalActivity;

public final class GoalScreenAction implements Function0 {
    public final int step;
    public final UniversalGoalActivity activity;

    public GoalScreenAction(UniversalGoalActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        UniversalGoalActivity activity = this.activity;
        switch (step) {
            case 0:
                activity.finish();
                return unit;
            case 1:
                // The layout is inflated with no parent and attachToRoot false, so the caller must
                // attach the root view itself.
                View view = activity.getLayoutInflater().inflate(2131558467, null, false);
                // Tracks the id being looked up so a missing view can be reported by name
                int missingId = 2131361936;
                // Each required child is looked up in nested order, and missingId is advanced
                // before each lookup. When the nesting stops, missingId holds the first child that
                // was not found.
                Button button = (Button) ViewBindings.findChildViewById(view, 2131361936);
                if (button != null) {
                    missingId = 2131362353;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362353);
                    if (imageView != null) {
                        missingId = 2131362789;
                        TypeWriterView typeWriterView = (TypeWriterView) ViewBindings.findChildViewById(view, 2131362789);
                        if (typeWriterView != null) {
                            missingId = 2131362808;
                            // This child must be present, but it is not passed to the binding.
                            if ((TextView) ViewBindings.findChildViewById(view, 2131362808) != null) {
                                missingId = 2131362809;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362809);
                                if (textView != null) {
                                    // The root is cast to ConstraintLayout, so the layout's top
                                    // element must be one.
                                    return new UniversalGoalBinding((ConstraintLayout) view, button, imageView, typeWriterView, textView);
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the id into its full resource name, so the exception names
                // the view that could not be found.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 2:
                activity.updateUniverseMessage();
                return unit;
            default:
                activity.updateUniverseMessage();
                return unit;
        }
    }
}
