/*
 * Shows the given text as a short toast for AddNewItemActivity. AddItemCallback posts it through
 * runOnUiThread, so the toast is created on the UI thread.
 */
package app.onboarding;

import android.widget.Toast;

import valrovel.com.mindset_achieveyourgoals.AddNewItemActivity;

public final class AddItemToastRunnable implements Runnable {
    public final int mode;
    public final AddNewItemActivity activity;
    public final String text;

    public AddItemToastRunnable(AddNewItemActivity activity, String text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        String text = this.text;
        AddNewItemActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = AddNewItemActivity.defaultValue;
                // Duration 0 is Toast.LENGTH_SHORT; both modes show the same toast.
                Toast.makeText(activity, text, 0).show();
                return;
            default:
                int j = AddNewItemActivity.defaultValue;
                Toast.makeText(activity, text, 0).show();
                return;
        }
    }
}
