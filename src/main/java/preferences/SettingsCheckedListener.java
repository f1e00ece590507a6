package preferences;

import android.widget.CompoundButton;

import valrovel.com.mindset_achieveyourgoals.settings.SettingsActivity;

/**
 * The settings switches: kind 0 stores "vibration", kind 1 stores "dark_mode" and recreates the
 * screen so that its theme follows.
 */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsCheckedListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (kind == 0) {
            activity.vibrationPrefs.edit().putBoolean("vibration", isChecked).apply();
        } else {
            activity.darkModePrefs.edit().putBoolean("dark_mode", isChecked).apply();
            activity.recreate();
        }
    }
}
