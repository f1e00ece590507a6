package helpers

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for the notification permission (API 33 and up) before a screen shows its content.
 * [register] runs in onCreate; [request] runs the granted or denied step once the user answers,
 * or the granted step at once when nothing needs asking.
 */
object PermissionRequester {
    private var launcher: ActivityResultLauncher<String>? = null
    private var onGranted: (() -> Any?)? = null
    private var onDenied: (() -> Any?)? = null

    fun register(activity: ComponentActivity, onResult: (Boolean) -> Any?) {
        launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onResult(granted)
            val next = if (granted) onGranted else onDenied
            onGranted = null
            onDenied = null
            next?.invoke()
        }
    }

    fun request(activity: ComponentActivity, onGranted: () -> Any?, onDenied: () -> Any?) {
        if (Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) {
            onGranted()
            return
        }
        this.onGranted = onGranted
        this.onDenied = onDenied
        launcher?.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}
