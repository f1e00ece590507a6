/*
 * A click listener that takes no action for any click: both branches of the switch on id only
 * break.
 */
package app.goals;

import android.view.View;


public final class SettingsClickListener implements View.OnClickListener {

    public final int id;

    public SettingsClickListener(int id) {
        this.id = id;
    }

    private void ignoreClick(View it) { }

    @Override
    public final void onClick(View v) {
        switch (this.id) {
            case 0:
                break;
            default: {
                // The click has no further effect.
                break;
            }
        }
    }
}
