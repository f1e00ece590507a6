/*
 * The save button does all the work. It puts the picker's hour and minute into a Calendar, has
 * ReminderHelper store it as the morning time, replaces the alarm under request code 500, then
 * brings MainActivity back and finishes.
 */
package valrovel.com.mindset_achieveyourgoals.remove_ads

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import app.onboarding3.ReminderHelper
import valrovel.com.mindset_achieveyourgoals.MainActivity
import valrovel.com.mindset_achieveyourgoals.R
import java.util.Calendar

/**
 * Where the lifetime offer's close dialog sends the user: pick the daily practice time; saving it
 * stores the morning reminder, schedules it and opens the main screen.
 */
class ReminderTimeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reminder_time)
        val picker = findViewById<TimePicker>(R.id.reminder_time_picker)!!
        findViewById<Button>(R.id.reminder_time_save)!!.setOnClickListener {
            // Starts at the current moment and only hour and minute change, so picking 07:30 at
            // 21:10:42 gives today at 07:30:42.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, picker.hour)
            calendar.set(Calendar.MINUTE, picker.minute)
            ReminderHelper.saveReminderTime(this, true, calendar, false)
            // Cancelling first leaves a single alarm under 500, the code AlarmReceiver re-arms as
            // a morning reminder.
            ReminderHelper.cancelAlarm(this, 500)
            ReminderHelper.scheduleNotification(this, 500, 0, true, null, false, false)
            // CLEAR_TOP closes any screens above an existing MainActivity in the task.
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
    }
}
