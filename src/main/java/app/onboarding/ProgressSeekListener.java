/*
 * Links MediaActivity's seek bar to its MediaController. User drags seek the player, every
 * progress change refreshes the time labels, and touch start and stop pause and resume the
 * activity's timer. Progress is in seconds, matching the maximum set from the duration.
 */
package app.onboarding;

import android.widget.SeekBar;

import androidx.media3.session.MediaController;
import kotlin.jvm.internal.Intrinsics;

import valrovel.com.mindset_achieveyourgoals.MediaActivity;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MediaActivity activity;

    public ProgressSeekListener(MediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MediaActivity activity = this.activity;
        // Only user changes seek. Programmatic setProgress calls from the player listener only
        // update the labels, so they do not start a new seek.
        if (fromUser) {
            MediaController controller = activity.controller;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
            // Seconds are converted to milliseconds, with the long cast applied before the
            // multiply; for example, progress 90 seeks to 90,000 ms.
            controller.seekTo((long) progress * 1000);
        }
        activity.getBinding().currentTimeText.setText(activity.formatTime(progress));
        activity.getBinding().durationText.setText(activity.formatTime(activity.savedPosition));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.pauseTimer();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        MediaActivity activity = this.activity;
        MediaController controller = activity.controller;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        // The timer resumes only if the player is still playing after the drag, so a paused
        // player's timer stays paused.
        if (controller.isPlaying()) {
            activity.resumeTimer();
        }
    }
}
