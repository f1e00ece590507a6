/*
 * Opens the next screen when one of the onboarding buttons is clicked. The constructor's mode
 * picks the activity, and target must be the FirstTimeUserOnboarding whose context starts it.
 */
package valrovel.com.mindset_achieveyourgoals;

import android.content.Intent;
import android.view.View;

import valrovel.com.mindset_achieveyourgoals.start.AboutMindSet;
import valrovel.com.mindset_achieveyourgoals.sync.GetSyncedDataActivity;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * 0 opens AboutMindSet and 1 opens GetSyncedDataActivity.
     */
    public final int mode;
    /**
     * Cast to FirstTimeUserOnboarding on every click, so any other object causes a
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch(this.mode) {
            case 0:
                intent = new Intent(((FirstTimeUserOnboarding)this.target).getBaseContext(), AboutMindSet.class);
                ((FirstTimeUserOnboarding)this.target).startActivity(intent);
                return;
            case 1:
                intent = new Intent(((FirstTimeUserOnboarding)this.target).getBaseContext(), GetSyncedDataActivity.class);
                ((FirstTimeUserOnboarding)this.target).startActivity(intent);
                return;
            default:
                // Any mode other than 0 or 1 ends in a NullPointerException, because throwing null
                // raises one.
                throw null;
        }
    }

    public ButtonClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
