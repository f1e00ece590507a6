/*
 * Turns a string result into a toast on the EditAffirmationActivity's UI thread. Kind 0 uses
 * EditAffirmationToastRunnable kind 0, which also finishes the activity; any other kind uses
 * runnable kind 1, which only shows the message. It always returns Unit.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import valrovel.com.mindset_achieveyourgoals.EditAffirmationActivity;
import kotlin.jvm.functions.Function1;

public final class EditAffirmationResultHandler implements Function1 {
    public final int kind;
    public final EditAffirmationActivity activity;

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        EditAffirmationActivity activity = this.activity;
        String it = (String) object;
        switch (this.kind) {
            case 0: {
                int DEFAULT_THEME = EditAffirmationActivity.DEFAULT_THEME;
                // A null result throws here, before anything is posted.
                Intrinsics.checkNotNullParameter(it, "it");
                // runOnUiThread lets this callback be invoked from any thread, since the toast and
                // finish have to happen on the UI thread.
                activity.runOnUiThread(new EditAffirmationToastRunnable(activity, it, 0));
                return unit;
            }
            default: {
                int DEFAULT_THEME = EditAffirmationActivity.DEFAULT_THEME;
                Intrinsics.checkNotNullParameter(it, "it");
                activity.runOnUiThread(new EditAffirmationToastRunnable(activity, it, 1));
                return unit;
            }
        }
    }

    public EditAffirmationResultHandler(EditAffirmationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
