package valrovel.com.mindset_achieveyourgoals

import android.app.Application
import androidx.core.content.edit
import timber.log.Timber
import timber.log.Timber.DebugTree

/**
 * @Description Your very own application class. Use this class to share information between
 * the complete lifecycle of your app.
 */
class PusherApplication : Application() {

    companion object {
         /**
          * Set in onCreate; reading it before the application is created throws.
          */
         lateinit var instance: PusherApplication
    }

    override fun onCreate() {
        super.onCreate()


        Timber.plant(DebugTree())
        // Writes true on every launch, so the flag only tells that the app has started at least
        // once.
        val prefs = getSharedPreferences("is_method_called", MODE_PRIVATE)
        prefs.edit { putBoolean("is_method_called", true) }
        // Assigned last, after Timber is planted and the preference is written.
        instance = this
    }
}
