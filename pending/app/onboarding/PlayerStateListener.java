package app.onboarding;

import android.os.SystemClock;
import android.view.View;

import B1.z_2;

import valrovel.com.mindset_achieveyourgoals.MediaActivity;

import w0.V_2;
import w0.W_2;

/**
 * Mirrors player state changes onto MediaActivity's views and its play timer.
 */
public final class PlayerStateListener implements V_2 {
    public final z_2 controller;
    public final MediaActivity activity;

    public PlayerStateListener(z_2 controller, MediaActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void G(int playbackState) {
        MediaActivity activity = this.activity;
        // States 1 to 4 are handled; any other value leaves the screen unchanged.
        switch (playbackState) {
            case 1:
                activity.pauseTimer();
                break;
            case 2:
                // State 2 shows the loading view and stops counting time until playback resumes.
                activity.getBinding().loadingView.setVisibility(View.VISIBLE);
                activity.pauseTimer();
                break;
            case 3:
                activity.getBinding().loadingView.setVisibility(View.GONE);
                z_2 controller = this.controller;
                // State 3 hides loading and re-syncs the button and timer with the current play
                // flag.
                activity.updatePlayButton(controller.Z());
                if (controller.Z()) {
                    activity.resumeTimer();
                }
                break;
            case 4:
                activity.getBinding().statusText.setText(activity.getString(2131952272));
                activity.getBinding().seekBar.setProgress(0);
                activity.getBinding().currentTimeText.setText(activity.formatTime(activity.savedPosition));
                activity.getBinding().durationText.setText(activity.formatTime(activity.savedPosition));
                activity.getBinding().loadingView.setVisibility(View.GONE);
                activity.pauseTimer();
                // The played time is recorded only if a timing run was started.
                if (activity.isTiming) {
                    activity.playedMillis = SystemClock.elapsedRealtime() - activity.playStartTime;
                    break;
                }
                break;
        }
    }

    @Override
    public final void K(int reason, W_2 oldPosition, W_2 newPosition) {
        n7.h_2.e(oldPosition, "oldPosition");
        n7.h_2.e(newPosition, "newPosition");
        z_2 controller = this.controller;
        // Milliseconds to whole seconds by integer division: 61999 gives 61.
        int currentPosition = (int) controller.G0() / 1000;
        MediaActivity activity = this.activity;
        activity.getBinding().seekBar.setProgress(currentPosition);
        activity.getBinding().currentTimeText.setText(activity.formatTime(currentPosition));
        activity.getBinding().durationText.setText(activity.formatTime((int) controller.a() / 1000));
    }

    @Override
    public final void T(boolean isPlaying) {
        MediaActivity activity = this.activity;
        activity.updatePlayButton(isPlaying);
        if (isPlaying) {
            activity.resumeTimer();
        } else {
            activity.pauseTimer();
        }
        // The seek bar maximum is set in seconds, matching the progress units used by
        // ProgressSeekListener.
        activity.savedPosition = (int) this.controller.a() / 1000;
        activity.getBinding().seekBar.setMax(activity.savedPosition);
        activity.getBinding().currentTimeText.setText(activity.getString(2131952376));
        activity.getBinding().durationText.setText(activity.formatTime(activity.savedPosition));
    }
}
