/*
 * Handles the buttons of a dialog shown by PlayVideoActivity. Mode 0 dismisses the dialog and
 * finishes the activity. Any other mode first tries to open a fixed web address with an
 * ACTION_VIEW intent, then dismisses and finishes the same way.
 */
package app.onboarding;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import valrovel.com.mindset_achieveyourgoals.PlayVideoActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final PlayVideoActivity activity;
    public final int mode;

    public ExitDialogListener(PlayVideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlayVideoActivity activity = this.activity;
        switch (mode) {
            case 0:
                dialog.dismiss();
                activity.finish();
                return;
            default:
                activity.getClass();
                // If no app can handle the intent, startActivity throws. The exception is caught
                // and its message logged through Timber, so the dialog is still dismissed and the
                // activity still closes.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://media.example/watch/"));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    String message = e.getMessage();
                    Object[] args = new Object[0];
                    timber.log.Timber.e(message, args);
                }
                dialog.dismiss();
                activity.finish();
                return;
        }
    }
}
