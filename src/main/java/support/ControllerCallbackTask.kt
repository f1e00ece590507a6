/*
 * Completes MediaActivity's connection to PlaybackService. run takes the built controller, stores
 * it on the activity and attaches PlayerStateListener. If the activity holds a lesson, it also
 * queues that lesson's URL, titled with the lesson's name, and starts playback.
 */
package support

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import app.onboarding.PlayerStateListener
import com.google.common.util.concurrent.ListenableFuture
import valrovel.com.mindset_achieveyourgoals.MediaActivity

/**
 * Runs once MediaActivity's controller to the playback service is built (kind 21): keeps the
 * controller, mirrors its state on the screen and plays the lesson's audio.
 */
class ControllerCallbackTask(
    private val activity: MediaActivity,
    private val kind: Int,
    private val handle: ListenableFuture<MediaController>,
) : Runnable {
    override fun run() {
        // get() waits if the future is not done yet, and throws ExecutionException if building the
        // controller failed.
        val controller = handle.get()
        activity.controller = controller
        controller.addListener(PlayerStateListener(controller, activity))
        val lesson = activity.lesson ?: return
        val metadata = MediaMetadata.Builder().setTitle(lesson.title).build()
        controller.setMediaItem(MediaItem.Builder().setUri(lesson.videoURL).setMediaMetadata(metadata).build())
        // prepare is what makes the player load the item; play only sets play-when-ready, so both
        // are needed for sound.
        controller.prepare()
        controller.play()
    }
}
