/*
 * Click handler for a dialog on the lifetime-offer screen that dismisses the dialog before acting.
 * Mode 0 then leaves the screen, through exitToMain when the screen was opened from the
 * subscription flow and through finish otherwise. Any other mode forwards the tap to the screen's
 * main purchase button.
 */
package app.removeads.listeners;

import android.app.Dialog;
import android.view.View;

import valrovel.com.mindset_achieveyourgoals.remove_ads.LifeTimeFreeOfferActivity;

public final class OfferDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final LifeTimeFreeOfferActivity activity;

    public OfferDialogClickListener(Dialog dialog, LifeTimeFreeOfferActivity lifeTimeFreeOfferActivity, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.activity = lifeTimeFreeOfferActivity;
    }

    @Override
    public final void onClick(View view) {
        LifeTimeFreeOfferActivity lifeTimeFreeOfferActivity = this.activity;
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                int i = LifeTimeFreeOfferActivity.INITIAL_INDEX;
                dialog.dismiss();
                if (lifeTimeFreeOfferActivity.isFromSubscription) {
                    lifeTimeFreeOfferActivity.exitToMain();
                } else {
                    lifeTimeFreeOfferActivity.finish();
                }
                return;
            default:
                int i2 = LifeTimeFreeOfferActivity.INITIAL_INDEX;
                dialog.dismiss();
                // performClick runs the button's current listener, which
                // LifeTimeOfferBillingCallback sets to the activity once one-time prices have
                // loaded.
                lifeTimeFreeOfferActivity.getBinding().button.performClick();
                return;
        }
    }
}
