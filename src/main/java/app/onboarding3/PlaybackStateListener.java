package app.onboarding3;

import valrovel.com.mindset_achieveyourgoals.utils.PlaybackService;

import androidx.media3.common.Player;

/**
 * Listener implementation for {@link V_2} that notifies the playback service.
 * <p>
 * It invokes {@link PlaybackService#onPlayWhenReady()} whenever the reported
 * flag is {@code true}.
 */
public final class PlaybackStateListener implements Player.Listener {

    /** Reference to the associated playback service for callback handling. */
    public final PlaybackService service;

    /**
     * Constructs a new PlaybackStateListener linked to the given playback service.
     *
     * @param service The {@link PlaybackService} instance to notify of playback events.
     */
    public PlaybackStateListener(PlaybackService service) {
        this.service = service;
    }

    /**
     * Called by the player with an integer value and a flag.
     * <p>
     * If the flag is {@code true}, {@link PlaybackService#onPlayWhenReady()} is triggered.
     *
     * @param playbackState The integer value reported by the player.
     * @param playWhenReady The flag reported by the player.
     */
    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Only a true flag triggers the callback; the integer state is ignored, and false calls
        // nothing.
        if (playWhenReady) {
            PlaybackService playbackService = this.service;
            // May run on every report whose flag is true, so onPlayWhenReady can be called many
            // times in a row.
            playbackService.onPlayWhenReady();
        }
    }
}
