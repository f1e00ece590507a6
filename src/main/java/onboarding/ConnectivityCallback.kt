package onboarding

import android.net.ConnectivityManager
import android.net.Network
import valrovel.com.mindset_achieveyourgoals.MediaActivity

/** MediaActivity's network callback (kind 0): losing the network pauses playback and offers Retry. */
class ConnectivityCallback(private val kind: Int, private val activity: MediaActivity) : ConnectivityManager.NetworkCallback() {
    override fun onLost(network: Network) {
        activity.runOnUiThread {
            runCatching { activity.controller.pause() }
            activity.pauseTimer()
            activity.showConnectionLostDialog()
        }
    }
}
