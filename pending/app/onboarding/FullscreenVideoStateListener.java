package app.onboarding;

import valrovel.com.mindset_achieveyourgoals.FullscreenVideoActivity;

/**
 * Playback-state listener. States 1 and 2 show the spinner, 3 shows the player, and 4 ends the
 * screen.
 */
public final class FullscreenVideoStateListener implements w0.V_2 {
    public final FullscreenVideoActivity activity;

    @Override
    public final void G(int state) {
        FullscreenVideoActivity activity = this.activity;
        switch (state) {
            case 1:
            case 2: {
                int DEFAULT_FLAG = FullscreenVideoActivity.DEFAULT_FLAG;
                activity.getBinding().progressBar.setVisibility(0);
                return;
            }
            case 3: {
                int DEFAULT_FLAG = FullscreenVideoActivity.DEFAULT_FLAG;
                activity.getBinding().playerView.setVisibility(0);
                activity.getBinding().progressBar.setVisibility(8);
                return;
            }
            case 4: {
                int DEFAULT_FLAG = FullscreenVideoActivity.DEFAULT_FLAG;
                D0.v_2 player = activity.player;
                if (player != null) {
                    // Seeks back to the saved position before releasing; player is then nulled so
                    // later callbacks skip it.
                    player.B0(activity.playbackPosition);
                }
                D0.v_2 player2 = activity.player;
                if (player2 != null) {
                    player2.Y0();
                }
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
