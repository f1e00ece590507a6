/*
 * Keeps an ExoPlayer only between setup and stop. setupPlayer builds one at the saved position and
 * play state, onStop records both and releases it, and onRestart builds a new one. The first setup
 * happens through the callbacks given to PermissionRequester.request, after register in onCreate
 * has hooked up ResultDispatcher.
 */
package valrovel.com.mindset_achieveyourgoals

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.databinding.PlayerBinding
import app.onboarding.FullscreenVideoBinder
import app.onboarding.FullscreenVideoStateListener
import app.onboarding.ResultDispatcher
import helpers.PermissionRequester

/**
 * Plays a lesson video (extra `videoUrl`) full screen with a media3 PlayerView; the player is
 * set up once the notification permission has been asked, and the screen closes when the video ends.
 */
class FullscreenVideoActivity : AppCompatActivity() {
    val binding by lazy { FullscreenVideoBinder(this, 2).invoke() as PlayerBinding }
    @JvmField var player: ExoPlayer? = null
    /**
     * Carried across stop and restart; because they start at 0 and true, the first player plays
     * from the beginning.
     */
    @JvmField var playbackPosition = 0L
    @JvmField var isPlaying = true
    private var videoUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PermissionRequester.register(this, ResultDispatcher(0, this))
        setContentView(binding.root)
        // A missing extra leaves an empty URI for the player.
        videoUrl = intent.getStringExtra("videoUrl") ?: ""
        PermissionRequester.request(this, FullscreenVideoBinder(this, 0), FullscreenVideoBinder(this, 1))
    }

    fun setupPlayer() {
        val exoPlayer = ExoPlayer.Builder(this).build()
        player = exoPlayer
        binding.playerView.player = exoPlayer
        exoPlayer.addListener(FullscreenVideoStateListener(this))
        exoPlayer.setMediaItem(MediaItem.fromUri(videoUrl))
        // Seeking before prepare makes loading start at the stored position, which is 0 on the
        // first setup.
        exoPlayer.seekTo(playbackPosition)
        exoPlayer.playWhenReady = isPlaying
        exoPlayer.prepare()
    }

    override fun onStop() {
        super.onStop()
        player?.let {
            playbackPosition = it.currentPosition
            isPlaying = it.playWhenReady
            // The player is released on every stop and then set to null, so a second onStop finds
            // nothing to save.
            it.release()
        }
        player = null
    }

    override fun onRestart() {
        super.onRestart()
        setupPlayer()
    }
}
