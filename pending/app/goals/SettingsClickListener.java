package app.goals;

import android.view.View;

import valrovel.com.mindset_achieveyourgoals.settings.SettingsActivity;

/**
 * Click handler whose id only picks between two cases. Neither changes any state.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final int id;

    public SettingsClickListener(int id) {
        this.id = id;
    }

    private void ignoreClick(View it) { }

    @Override
    public final void onClick(View v) {
        switch (this.id) {
            // id 0 ignores the click.
            case 0:
                break;
            default: {
                // Only reads the settings value; the click has no further effect.
                int flag = SettingsActivity.flag;
                break;
            }
        }
    }
}
