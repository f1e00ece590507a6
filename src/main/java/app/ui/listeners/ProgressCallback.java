/*
 * A Function1 callback for the reset outcome, invoked with the message to show.
 */
package app.ui.listeners;

import android.content.Intent;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.settings.SettingsActivity;

/**
 * Reports the settings screen's progress reset: kind 2 shows the success message and goes back
 * home, kind 3 shows the error.
 */
public final class ProgressCallback implements Function1 {
    public final SettingsActivity activity;
    public final int kind;

    public ProgressCallback(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object message) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so this callback can be invoked from any thread.
        activity.runOnUiThread(() -> {
            // The message must be a String, or the cast throws ClassCastException.
            Toast.makeText(activity, (String) message, Toast.LENGTH_SHORT).show();
            if (kind == 2) {
                // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the
                // activities above it (this settings screen among them) are finished and it comes
                // to the front.
                activity.startActivity(new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        return Unit.INSTANCE;
    }
}
