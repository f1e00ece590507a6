/*
 * Click handler shared by the fragment's two buttons: kind 0 starts the add screen and any other
 * kind starts the info screen, each with an int "key" extra of 2 and 1 respectively.
 */
package app.goals;

import android.content.Intent;
import android.view.View;

import valrovel.com.mindset_achieveyourgoals.AddNewItemActivity;
import valrovel.com.mindset_achieveyourgoals.DisplayInfo;

/* Opens the add screen (kind 0) or the info screen (any other kind). */
public final class VisionButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final VisionFragment fragment;

    public VisionButtonClickListener(VisionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // Setting navigating before leaving makes the fragment's next onResume ask the
                    // view model for a refresh, so the list is reloaded on return.
                    this.fragment.navigating = true;
                    Intent intent = new Intent(this.fragment.getContext(), AddNewItemActivity.class);
                    intent.putExtra("key", 2);
                    this.fragment.startActivity(intent);
                    return;
                }
            default:
                {
                    this.fragment.navigating = true;
                    Intent intent = new Intent(this.fragment.getContext(), DisplayInfo.class);
                    intent.putExtra("key", 1);
                    this.fragment.startActivity(intent);
                    return;
                }
        }
    }
}
