/*
 * Every broadcast builds a NotificationData, from the JSON extra or else from a random line of
 * R.array.messages. It then makes sure the reminder channel exists and posts a notification that
 * launches the app, keyed by the data's requestCode. Only broadcasts that carried the extra and
 * one of five known codes are scheduled again.
 */
package valrovel.com.mindset_achieveyourgoals.start

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.onboarding3.ReminderHelper
import com.google.gson.Gson
import valrovel.com.mindset_achieveyourgoals.R
import valrovel.com.mindset_achieveyourgoals.models.NotificationData

/**
 * Target of the reminder alarms (ReminderHelper.scheduleAlarm, the boot re-arm): posts the
 * `notificationObject` NotificationData JSON as a notification that opens the app. Alarms armed
 * without it post the default reminder text.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val data = intent.getStringExtra("notificationObject")?.let { Gson().fromJson(it, NotificationData::class.java) }
            ?: NotificationData(context.resources.getStringArray(R.array.messages).random(), context.getString(R.string.positivity_newsletter))
        val manager = NotificationManagerCompat.from(context)
        // Creating a channel that already exists does not reset the settings the user changed, so
        // repeating this on every alarm leaves them as they are.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(context.getString(R.string.reminder_channel_name)).build()
        )
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // The requestCode is also the PendingIntent's request code, so each reminder code gets its
        // own PendingIntent; FLAG_IMMUTABLE is required from Android 12 on.
        val contentIntent = PendingIntent.getActivity(context, data.requestCode, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_mind)
            .setContentTitle(data.notificationTitle)
            .setContentText(data.notificationMessage)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data.notificationMessage))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // With notifications turned off nothing is posted, yet the re-arm below still runs.
        if (manager.areNotificationsEnabled()) manager.notify(data.requestCode, notification)
        // A reminder rings once: arm it again for the next day, as scheduleAllReminders armed it.
        if (intent.hasExtra("notificationObject") && data.requestCode in listOf(500, 600, 700, 1001, 1002)) {
            ReminderHelper.cancelAlarm(context, data.requestCode)
            // 1001 gets 3 hours added, 1002 gets 6, and the others get 0. 600 is the one
            // non-morning code and 700 the one afternoon code, so 1002 re-arms with 6, morning
            // true and afternoon false.
            val hoursToAdd = when (data.requestCode) { 1001 -> 3; 1002 -> 6; else -> 0 }
            ReminderHelper.scheduleNotification(context, data.requestCode, hoursToAdd, morning = data.requestCode != 600,
                notification_description = data.affirmation, afternoon = data.requestCode == 700, moveToNextDay = true)
        }
    }

    companion object {
        /**
         * Shared by channel creation and the notification builder, which must name the same id.
         */
        const val CHANNEL_ID = "reminders"
    }
}
