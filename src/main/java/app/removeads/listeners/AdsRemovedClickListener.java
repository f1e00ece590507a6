/*
 * Click handler for the AdsRemoved screen whose mode chooses the action. Mode 0 behaves like the
 * back button, mode 1 asks ReminderHelper to export preferences by email, and any other mode opens
 * a fixed web page in whatever app handles VIEW intents.
 */
package app.removeads.listeners;

import app.onboarding3.ReminderHelper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import valrovel.com.mindset_achieveyourgoals.remove_ads.AdsRemoved;

public final class AdsRemovedClickListener implements View.OnClickListener {
    public final int mode;
    public final AdsRemoved activity;

    public AdsRemovedClickListener(AdsRemoved adsRemoved, int i) {
        this.mode = i;
        this.activity = adsRemoved;
    }

    @Override
    public final void onClick(View view) {
        AdsRemoved adsRemoved = this.activity;
        switch (this.mode) {
            case 0:
                int i = AdsRemoved.DEFAULT_FLAG;
                adsRemoved.onBackPressed();
                return;
            case 1:
                int i2 = AdsRemoved.DEFAULT_FLAG;
                ReminderHelper.INSTANCE.exportPreferencesByEmail(adsRemoved);
                return;
            default:
                int i3 = AdsRemoved.DEFAULT_FLAG;
                // If no installed app handles the VIEW intent, startActivity throws
                // ActivityNotFoundException, which this handler does not catch.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://gifts.example/free-gift/"));
                adsRemoved.startActivity(intent);
                return;
        }
    }
}
