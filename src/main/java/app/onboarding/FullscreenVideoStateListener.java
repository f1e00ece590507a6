/*
 * Follows the player's playback state for FullscreenVideoActivity. States 1 and 2 show the
 * progress bar, and state 3 shows the player view and hides the progress bar. State 4 seeks to the
 * saved position, releases the player and finishes the activity. Other values are ignored.
 */
package app.onboarding;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import valrovel.com.mindset_achieveyourgoals.FullscreenVideoActivity;

public final class FullscreenVideoStateListener implements Player.Listener {
    public final FullscreenVideoActivity activity;

    @Override
    public final void onPlaybackStateChanged(int state) {
        FullscreenVideoActivity activity = this.activity;
        switch (state) {
            case 1:
            case 2: {
                activity.getBinding().progressBar.setVisibility(0);
                return;
            }
            case 3: {
                activity.getBinding().playerView.setVisibility(0);
                activity.getBinding().progressBar.setVisibility(8);
                return;
            }
            case 4: {
                // Each player call is null-checked because the field may already be null, and the
                // field is read again before release.
                ExoPlayer player = activity.player;
                if (player != null) {
                    player.seekTo(activity.playbackPosition);
                }
                ExoPlayer player2 = activity.player;
                if (player2 != null) {
                    player2.release();
                }
                // Clearing the field keeps later code from using the released player.
                activity.player = null;
                activity.finish();
                return;
            }
        }
    }

    public FullscreenVideoStateListener(FullscreenVideoActivity fullscreenVideoActivity) {
        this.activity = fullscreenVideoActivity;
    }
}
