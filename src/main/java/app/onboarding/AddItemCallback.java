/*
 * Handles string results sent back to AddNewItemActivity. Depending on mode, it either shows the
 * string as a toast on the UI thread and closes the activity, or stores the string as the saved
 * image path.
 */
package app.onboarding;

import valrovel.com.mindset_achieveyourgoals.AddNewItemActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AddItemCallback implements Function1 {
    public final int mode;
    public final AddNewItemActivity activity;

    public AddItemCallback(AddNewItemActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        AddNewItemActivity activity = this.activity;
        int mode = this.mode;
        String text = (String) value;
        // Mode 0 and every value other than 1 act alike, apart from the mode handed to the toast
        // runnable. Mode 1 only records a non-null path and leaves the activity open.
        switch (mode) {
            case 0:
                int i = AddNewItemActivity.defaultValue;
                // A null message throws here, before the toast is queued or the activity is
                // finished.
                Intrinsics.checkNotNullParameter(text, "it");
                activity.runOnUiThread(new AddItemToastRunnable(activity, text, 1));
                activity.finish();
                return unit;
            case 1:
                if (text != null) {
                    activity.savedImagePath = text;
                } else {
                    int j = AddNewItemActivity.defaultValue;
                }
                return unit;
            default:
                int k = AddNewItemActivity.defaultValue;
                Intrinsics.checkNotNullParameter(text, "it");
                activity.runOnUiThread(new AddItemToastRunnable(activity, text, 0));
                activity.finish();
                return unit;
        }
    }
}
