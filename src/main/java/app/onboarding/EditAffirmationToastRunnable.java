/*
 * Shows a message as a toast on EditAffirmationActivity. Kind 0 then finishes the activity, while
 * every other kind leaves it open. It is meant to run on the UI thread, as
 * EditAffirmationResultHandler arranges through runOnUiThread.
 */
package app.onboarding;

import android.widget.Toast;

import valrovel.com.mindset_achieveyourgoals.EditAffirmationActivity;

public final class EditAffirmationToastRunnable implements Runnable {
    public final int kind;
    public final EditAffirmationActivity activity;
    public final String message;

    @Override
    public final void run() {
        String message = this.message;
        EditAffirmationActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int DEFAULT_THEME = EditAffirmationActivity.DEFAULT_THEME;
                Toast.makeText(activity, message, 1).show();
                // finish comes after show, so the toast is queued before the activity closes.
                activity.finish();
                return;
            }
            default: {
                int DEFAULT_THEME = EditAffirmationActivity.DEFAULT_THEME;
                Toast.makeText(activity, message, 1).show();
                return;
            }
        }
    }

    public EditAffirmationToastRunnable(EditAffirmationActivity activity, String string, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.message = string;
    }
}
