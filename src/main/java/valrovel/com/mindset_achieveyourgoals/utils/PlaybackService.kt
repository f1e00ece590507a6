/*
 * onCreate builds the ExoPlayer, attaches PlaybackStateListener and wraps the player in a
 * MediaSession. onGetSession hands that session to each connecting controller, and onDestroy
 * releases the session, then the player. pausedByFocusLoss is a public flag the listeners can read
 * and set.
 */
package valrovel.com.mindset_achieveyourgoals.utils

import android.media.AudioManager
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.onboarding3.AudioFocusListener
import app.onboarding3.PlaybackStateListener

/** The app's media3 session service: one ExoPlayer behind the MediaSession that MediaActivity's controller drives. */
class PlaybackService : MediaSessionService() {
    lateinit var player: ExoPlayer
    @JvmField var pausedByFocusLoss = false
    private var mediaSession: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        player = ExoPlayer.Builder(this).build()
        player.addListener(PlaybackStateListener(this))
        mediaSession = MediaSession.Builder(this, player).build()
    }

    /** Playback is about to start: takes the audio focus, whose changes AudioFocusListener follows. */
    fun onPlayWhenReady() {
        (getSystemService(AUDIO_SERVICE) as AudioManager)
            .requestAudioFocus(AudioFocusListener(this), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    /**
     * Every controller gets the same session, and null once onDestroy has run.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onDestroy() {
        // The session is released while the player it wraps is still alive; the player is released
        // after it.
        mediaSession?.release()
        mediaSession = null
        player.release()
        super.onDestroy()
    }
}
