/*
 * Starts playback as soon as an embedded YouTube player reports ready. The listener keeps the
 * hosting activity and a mode that says which activity class it is, reads that activity's
 * videoCode, and loads it from position zero.
 */
package app.onboarding;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import valrovel.com.mindset_achieveyourgoals.newPlayActivity;
import valrovel.com.mindset_achieveyourgoals.newPlayActivityFirstDay;

public final class ActivityScopedAction extends AbstractYouTubePlayerListener {
    public final int mode;
    public final AppCompatActivity activity;

    public ActivityScopedAction(AppCompatActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        AppCompatActivity appCompatActivity = this.activity;
        // Mode 0 expects a newPlayActivity and any other value expects a newPlayActivityFirstDay.
        // The mode must match the activity passed to the constructor, or the cast throws
        // ClassCastException.
        switch (mode) {
            case 0:
                super.onReady(youTubePlayer);
                String videoCode = ((newPlayActivity) appCompatActivity).videoCode;
                youTubePlayer.loadVideo(videoCode, 0.0f);
                return;
            default:
                super.onReady(youTubePlayer);
                String videoCode2 = ((newPlayActivityFirstDay) appCompatActivity).videoCode;
                youTubePlayer.loadVideo(videoCode2, 0.0f);
                return;
        }
    }
}
