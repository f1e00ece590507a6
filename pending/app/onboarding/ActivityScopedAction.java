package app.onboarding;

import androidx.appcompat.app.AppCompatActivity;

import valrovel.com.mindset_achieveyourgoals.newPlayActivity;
import valrovel.com.mindset_achieveyourgoals.newPlayActivityFirstDay;

/**
 * Mode 0 reads the code from newPlayActivity, others from newPlayActivityFirstDay; the activity
 * must match.
 */
public final class ActivityScopedAction extends w6.a_2 {
    public final int mode;
    public final AppCompatActivity activity;

    public ActivityScopedAction(AppCompatActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void c(v6.e_2 youTubePlayer) {
        AppCompatActivity appCompatActivity = this.activity;
        switch (mode) {
            case 0:
                super.c(youTubePlayer);
                String videoCode = ((newPlayActivity) appCompatActivity).videoCode;
                ((z6.h_2) youTubePlayer).b(videoCode, 0.0f);
                return;
            default:
                super.c(youTubePlayer);
                String videoCode2 = ((newPlayActivityFirstDay) appCompatActivity).videoCode;
                ((z6.h_2) youTubePlayer).b(videoCode2, 0.0f);
                return;
        }
    }
}
