package app.onboarding3;

import androidx.media3.exoplayer.ExoPlayer;

import android.media.AudioManager;

import valrovel.com.mindset_achieveyourgoals.utils.PlaybackService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener implementation for {@link AudioManager.OnAudioFocusChangeListener}
 * that manages playback behavior (pause/resume) based on audio focus changes.
 * <p>
 * Handles transient losses, permanent losses, and regains of audio focus by
 * controlling playback in the {@link PlaybackService} accordingly.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    /** Reference to the playback service controlling audio playback. */
    public final PlaybackService service;

    /**
     * Constructs a new AudioFocusListener linked to the given playback service.
     *
     * @param service The {@link PlaybackService} instance to manage playback state.
     */
    public AudioFocusListener(PlaybackService service) {
        this.service = service;
    }

    /**
     * Called when audio focus changes due to external events (e.g., phone calls,
     * notifications, other apps requesting audio focus).
     * <p>
     * Depending on the focus change type:
     * <ul>
     *     <li>{@link AudioManager#AUDIOFOCUS_LOSS_TRANSIENT} → Pause playback if currently playing
     *     and remember that it was paused by the focus loss.</li>
     *     <li>{@link AudioManager#AUDIOFOCUS_LOSS} → Pause playback if currently playing.</li>
     *     <li>{@link AudioManager#AUDIOFOCUS_GAIN} → Resume playback if previously paused due to a transient focus loss.</li>
     * </ul>
     *
     * @param focusChange The type of focus change received from {@link AudioManager}.
     */
    @Override
    public final void onAudioFocusChange(int focusChange) {

        PlaybackService currentService = this.service; // Local reference for clarity

        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Temporary loss of audio focus → pause if playing
                ExoPlayer player = currentService.player;
                if (player == null) {
                    // The helper runs before the throw, so an uninitialized player ends in an
                    // exception and not in a silent return.
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null; // player is not initialized yet
                }
                boolean isPlaying = player.isPlaying();
                if (isPlaying) {
                    player.pause();
                    // Only a transient loss sets this flag, so a permanent loss never triggers a
                    // resume on the next gain.
                    currentService.pausedByFocusLoss = true; // Mark as paused due to focus loss
                    return;
                }
                return;

            case AudioManager.AUDIOFOCUS_LOSS:
                // Permanent loss of audio focus → pause if playing
                ExoPlayer player2 = currentService.player;
                if (player2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                boolean isPlaying2 = player2.isPlaying();
                if (isPlaying2) {
                    // The flag is left alone here; if a transient pause set it earlier, a later
                    // gain still resumes.
                    player2.pause();
                    return;
                }
                return;

            case AudioManager.AUDIOFOCUS_GAIN:
                // Regain of audio focus → resume if previously paused by focus loss
                if (currentService.pausedByFocusLoss) {
                    ExoPlayer player3 = currentService.player;
                    if (player3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    player3.play();
                    // The flag is cleared after each resume, so a second gain does not restart
                    // playback.
                    currentService.pausedByFocusLoss = false; // Clear focus-loss pause flag
                    return;
                }
                return;

            default:
                // Ignore other focus changes (e.g., AUDIOFOCUS_GAIN_TRANSIENT, etc.)
                return;
        }
    }

}
