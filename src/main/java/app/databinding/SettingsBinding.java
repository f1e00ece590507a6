/*
 * Holds the settings screen's rows and switches, all supplied through the constructor in a fixed
 * order; the class performs no lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/** Binding of the settings screen (layout 2131558462), built by ViewBindingFactory case 19. */
public final class SettingsBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final View darkModeRow;
    public final View shareRow;
    public final View contactRow;
    public final View rateRow;
    public final View privacyRow;
    public final View aboutRow;
    public final View termsRow;
    public final View resetRow;
    public final View helpRow;
    public final View notificationRow;
    /**
     * Each switch is a separate view from its row (darkModeRow and darkModeSwitch are distinct),
     * so a click on the row and the switch's checked state belong to different objects.
     */
    public final SwitchCompat darkModeSwitch;
    public final SwitchCompat vibrationSwitch;

    /**
     * Ten of the thirteen parameters share the type View, so swapped arguments still compile. The
     * call site's argument order must match these parameters exactly.
     */
    public SettingsBinding(RelativeLayout rootView, View darkModeRow, View shareRow, View contactRow, View rateRow, View privacyRow, View aboutRow,
            View termsRow, View resetRow, View helpRow, View notificationRow, SwitchCompat darkModeSwitch, SwitchCompat vibrationSwitch) {
        this.rootView = rootView;
        this.darkModeRow = darkModeRow;
        this.shareRow = shareRow;
        this.contactRow = contactRow;
        this.rateRow = rateRow;
        this.privacyRow = privacyRow;
        this.aboutRow = aboutRow;
        this.termsRow = termsRow;
        this.resetRow = resetRow;
        this.helpRow = helpRow;
        this.notificationRow = notificationRow;
        this.darkModeSwitch = darkModeSwitch;
        this.vibrationSwitch = vibrationSwitch;
    }

    /**
     * Returns the RelativeLayout root typed as View.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
