package valrovel.com.mindset_achieveyourgoals.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.util.Calendar

import valrovel.com.mindset_achieveyourgoals.start.AlarmReceiverNight

class AlarmReceiver : BroadcastReceiver() {
    val requestCode = 100

    // Alarms are lost on reboot, so both daily alarms are scheduled again here.
    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.action, ignoreCase = true)) {
                scheduleAlarm(context, requestCode, computeAlarmTime(true, context))
                scheduleAlarm(context, requestCode + 1, computeAlarmTime(false, context))
        }
    }
    /**
     * Builds today's date at the stored hour and minute from the "vibration" preferences,
     * defaulting to 7:30 for morning and 22:30 for night. Seconds and milliseconds keep their
     * current values, and a time that has already passed today is moved to the next day.
     */
    fun computeAlarmTime(isMorning: Boolean, context: Context): Long {
        val calendar = if (isMorning) {
            Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, context.getSharedPreferences("vibration", 0).getInt("morning_hour", 7))
                set(Calendar.MINUTE, context.getSharedPreferences("vibration", 0).getInt("morning_minute", 30))
            }
        } else {
            Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, context.getSharedPreferences("vibration", 0).getInt("night_hour", 22))
                set(Calendar.MINUTE, context.getSharedPreferences("vibration", 0).getInt("night_minute", 30))
            }
        }
        if (calendar.timeInMillis <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return calendar.timeInMillis
    }

    fun scheduleAlarm(context: Context, requestCode: Int, timeInMillis: Long) {
        // Only a code equal to this.requestCode targets start.AlarmReceiver; any other code
        // targets AlarmReceiverNight.
        val intent = if (requestCode == this.requestCode) {
            Intent(context, valrovel.com.mindset_achieveyourgoals.start.AlarmReceiver::class.java)
        } else {
            Intent(context, AlarmReceiverNight::class.java)
        }
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // A start time already in the past fires at once, then repeats daily. Setting an alarm
        // with an equal PendingIntent replaces the earlier alarm.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
    }
}
