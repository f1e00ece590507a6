/*
 * Keeps MediaActivity's playback screen in step with a Media3 MediaController. Playback state
 * changes toggle the loading view and the activity's timer, position jumps resync the seek bar and
 * time labels, and play/pause changes update the play button and the seek bar's range. The
 * player's milliseconds are converted to whole seconds, the unit the seek bar and formatTime use.
 */
package app.onboarding;

import android.os.SystemClock;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.session.MediaController;
import kotlin.jvm.internal.Intrinsics;

import valrovel.com.mindset_achieveyourgoals.MediaActivity;


public final class PlayerStateListener implements Player.Listener {
    public final MediaController controller;
    public final MediaActivity activity;

    public PlayerStateListener(MediaController controller, MediaActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        MediaActivity activity = this.activity;
        // The Player states are 1 idle, 2 buffering, 3 ready and 4 ended. Idle and buffering pause
        // the timer, so time spent waiting is not counted.
        switch (playbackState) {
            case 1:
                activity.pauseTimer();
                break;
            case 2:
                activity.getBinding().loadingView.setVisibility(View.VISIBLE);
                activity.pauseTimer();
                break;
            case 3:
                activity.getBinding().loadingView.setVisibility(View.GONE);
                MediaController controller = this.controller;
                // When ready, the button shows the real playing flag, and the timer resumes only
                // if playback is actually running, not merely prepared.
                activity.updatePlayButton(controller.isPlaying());
                if (controller.isPlaying()) {
                    activity.resumeTimer();
                }
                break;
            case 4:
                activity.getBinding().statusText.setText(activity.getString(2131952272));
                activity.getBinding().seekBar.setProgress(0);
                // On end, the seek bar goes back to 0 while both labels show savedPosition, which
                // onIsPlayingChanged sets to the duration in seconds.
                activity.getBinding().currentTimeText.setText(activity.formatTime(activity.savedPosition));
                activity.getBinding().durationText.setText(activity.formatTime(activity.savedPosition));
                activity.getBinding().loadingView.setVisibility(View.GONE);
                activity.pauseTimer();
                // If timing was active, playedMillis becomes the elapsed real time since
                // playStartTime; for example, a start at 10,000 ms and an end at 70,000 ms give
                // 60,000.
                if (activity.isTiming) {
                    activity.playedMillis = SystemClock.elapsedRealtime() - activity.playStartTime;
                    break;
                }
                break;
        }
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        MediaController controller = this.controller;
        // The position is cast to int and then divided; for example, 125,400 ms becomes 125
        // seconds.
        int currentPosition = (int) controller.getCurrentPosition() / 1000;
        MediaActivity activity = this.activity;
        activity.getBinding().seekBar.setProgress(currentPosition);
        activity.getBinding().currentTimeText.setText(activity.formatTime(currentPosition));
        activity.getBinding().durationText.setText(activity.formatTime((int) controller.getDuration() / 1000));
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        MediaActivity activity = this.activity;
        activity.updatePlayButton(isPlaying);
        if (isPlaying) {
            activity.resumeTimer();
        } else {
            activity.pauseTimer();
        }
        // The duration is read again on every play/pause change and cached in savedPosition as
        // seconds; for example, 185,000 ms gives 185, which also becomes the seek bar's maximum.
        activity.savedPosition = (int) this.controller.getDuration() / 1000;
        activity.getBinding().seekBar.setMax(activity.savedPosition);
        // The current-time label is set to a string resource here, not to a formatted position.
        activity.getBinding().currentTimeText.setText(activity.getString(2131952376));
        activity.getBinding().durationText.setText(activity.formatTime(activity.savedPosition));
    }
}
