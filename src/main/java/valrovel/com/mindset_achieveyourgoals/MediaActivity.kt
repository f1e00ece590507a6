/*
 * Screen that controls playback of one lesson through a media3 MediaController connected to
 * PlaybackService. onCreate decodes the lesson from a Gson JSON extra, shows its title and
 * artwork, wires the buttons and seek bar, and registers a network callback. onStart builds the
 * controller asynchronously and hands the future to ControllerCallbackTask on the main thread.
 * onDestroy undoes this: it releases the controller, unregisters the callback and stops the
 * service. pauseTimer and resumeTimer track played time across pauses with
 * SystemClock.elapsedRealtime.
 */
package valrovel.com.mindset_achieveyourgoals

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import app.databinding.MediaControlsBinding
import app.onboarding3.ReminderHelper
import valrovel.com.mindset_achieveyourgoals.models.Lesson
import valrovel.com.mindset_achieveyourgoals.utils.PlaybackService
import onboarding.ConnectivityCallback
import app.onboarding.DialogConfirmListener
import app.onboarding.DialogDismissListener
import app.onboarding.ProgressSeekListener
import androidx.core.content.ContextCompat
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import support.ControllerCallbackTask

class MediaActivity : AppCompatActivity(), View.OnClickListener {

    val binding by lazy { MediaControlsBinding.inflate(layoutInflater) }

    @JvmField var savedPosition = 0

    /**
     * Read by the pause button click, so it must be assigned before that button is used or the
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var controller: MediaController
    /**
     * The pending controller future from the latest onStart; it is released when replaced, when
     * the screen is closed and in onDestroy.
     */
    private var controllerHandle: ListenableFuture<MediaController>? = null
    lateinit var connectivityManager: ConnectivityManager
    private lateinit var networkCallback: ConnectivityCallback
    /**
     * While isTiming is true, this holds elapsedRealtime minus the time already played, so
     * subtracting it from the current clock gives the total played time.
     */
    @JvmField var playStartTime: Long = 0L
    /**
     * Example: with 5000 ms played, resuming at clock 100000 sets playStartTime to 95000, and
     * pausing at 103000 stores 8000 here.
     */
    @JvmField var playedMillis: Long = 0L
    @JvmField var isTiming: Boolean = false
    lateinit var alert: AlertDialog
    var lesson: Lesson? = null

    override fun onClick(view: View) {
        // The pause button toggles playback based on the controller's current isPlaying state.
        if (view == binding.pauseButton) {
            if (controller.isPlaying) {
                controller.pause()
            } else {
                controller.play()
            }
        } else
            if (view == binding.slider.backButton || view == binding.playButton) {
                // The back and play buttons both close the screen, releasing the controller future
                // before finishing.
                controllerHandle?.run { MediaController.releaseFuture(this) }
                finish()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window

        ReminderHelper.setupEdgeToEdgeWithDefaults(
            activity = this,
            window = window,
            rootView = binding.root,
            first = false,
            second = false,
            mask = 60
        )
        setContentView(binding.root)

        // Register the network callback
        connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback = ConnectivityCallback(0, this)
        val networkRequest: NetworkRequest = NetworkRequest.Builder()
            .build()
        // The callback is registered with an empty request, so it hears about any network; it is
        // unregistered in onDestroy.
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

        binding.slider.toolbar.background = getDrawable(R.drawable.background_button)
        binding.slider.titleText.text = getString(R.string.header_audio)

        // If the extra is missing, nothing is bound and no click or seek listeners are set.
        val objLesson = intent.getStringExtra("objLesson")
        if (objLesson != null) {
            val gson = Gson()
            lesson = gson.fromJson(objLesson, Lesson::class.java)
            binding.titleView.text = lesson?.title
            //load the image in imageview

            Glide.with(this)
                .asBitmap()
                .load(lesson?.image)
                .into(binding.artwork)

            binding.pauseButton.setOnClickListener(this)
            binding.slider.backButton.setOnClickListener(this)
            binding.pauseButton.setOnClickListener(this)
            binding.playButton.setOnClickListener(this)
            // The seek bar listener receives this activity.
            binding.seekBar.setOnSeekBarChangeListener(ProgressSeekListener(this))
        }

    }

    /**
     * Example: 125 seconds gives minutes 2 and seconds 5, which are formatted by R.string.duraion.
     */
    fun formatTime(totalSeconds: Int): String {
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return getString(R.string.duraion, minutes, seconds)
    }

    fun pauseTimer() {
        if (isTiming) {
            playedMillis = SystemClock.elapsedRealtime() - playStartTime
            isTiming = false
        }
    }

    /**
     * Because the dialog is not cancelable, it stays open until the user picks Retry or Cancel;
     * both listeners are created with code 0.
     */
    fun showConnectionLostDialog() {
        val builder = AlertDialog.Builder(this)
            .setMessage("Internet connection lost. Playback paused.")
            .setCancelable(false)
            .setPositiveButton("Retry", DialogConfirmListener(this, 0))
            .setNegativeButton("Cancel", DialogDismissListener(0))

        alert = builder.create()
        alert.show()
    }

    fun resumeTimer() {
        if (!isTiming) {
            // Moves the start time back by the time already played, so pauseTimer's subtraction
            // keeps adding to the earlier total.
            playStartTime = SystemClock.elapsedRealtime() - playedMillis
            isTiming = true
        }
    }

    fun updatePlayButton(isPlaying: Boolean) {
        binding.pauseButton.text = getString(if (isPlaying) R.string.button_pause else R.string.button_resume)
    }

    override fun onDestroy() {
        super.onDestroy()
        controllerHandle?.let { MediaController.releaseFuture(it) }
        // Matches the registration in onCreate.
        connectivityManager.unregisterNetworkCallback(networkCallback)
        stopService(Intent(this, PlaybackService::class.java))
    }

    override fun onStart() {
        super.onStart()
        val context = this
        val connection = SessionToken(context, ComponentName(context, PlaybackService::class.java))
        val handle = MediaController.Builder(context, connection).buildAsync()
        // Any earlier future is released before the new one is stored, so only one pending
        // controller is held.
        controllerHandle?.let { MediaController.releaseFuture(it) }
        this.controllerHandle = handle
        // ControllerCallbackTask runs on the main thread once the controller future completes.
        handle.addListener(ControllerCallbackTask(this, 21, handle), ContextCompat.getMainExecutor(this))
    }
}
