/*
 * Shows the first-run screen and gives each of its two buttons a ButtonClickListener: mode 0
 * starts the app introduction, and mode 1 restores synced data. View lookups go through a lazily
 * built map from id to view, so findViewById normally runs once per id.
 */
package valrovel.com.mindset_achieveyourgoals;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

/**
 * ON BOARDING ACTIVITY FOR FIRST TIME USERS
 *
 * User will have the option of getting started or restoring synced data
 */

public final class FirstTimeUserOnboarding extends AppCompatActivity {

    public HashMap _$_findViewCache;

    /**
     * The map is created on first use. A lookup that finds nothing stores null, so get returns
     * null again next time and the search repeats.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Left empty, so the back button does nothing while this screen is shown.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below; otherwise they return null and setting
        // the listener throws.
        this.setContentView(R.layout.activity_first_time_user_onboarding);
        ((Button) this._$_findCachedViewById(R.id.buttonGetStarted)).setOnClickListener(new ButtonClickListener(0, this));
        ((Button) this._$_findCachedViewById(R.id.buttonRestoreData)).setOnClickListener(new ButtonClickListener(1, this));
    }
}
