/*
 * Reads days_done from profile_table and raises it by one unless today was already saved, flagging
 * milestone counts in second. When isInsert is 1 it also updates the stored streak on a new day
 * and writes the count back. It then hands (daysDone, second) to _state on the main thread. On any
 * exception, a string resource goes to the repository callback instead.
 */
package app.data

import android.content.ContentValues
import androidx.fragment.app.FragmentActivity
import app.onboarding3.ReminderHelper
import app.util.AppContextHolder
import com.google.gson.Gson
import valrovel.com.mindset_achieveyourgoals.models.Streak
import java.util.Calendar
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveDaysDone(
    appContextHolder: AppContextHolder, activity: FragmentActivity, isInsert: Int, _state: (Int, Boolean) -> Any?, repository: (String) -> Any?) {
        val db = appContextHolder.databaseHelper.getWritableDatabase()
        var daysDone = 0
        var second = false
        try {
            val dayDone = ContentValues()
            val terms = arrayOf<String?>("days_done")
            val cursor = db.query("profile_table",
                    terms, null, null,null,
                    null,null)

            if (cursor.moveToFirst()) {
                // The query projects only days_done, so a missing-column index of -1 coerced to 0
                // still reads that column.
                val columnIndex = cursor.getColumnIndex("days_done").coerceAtLeast(0)
                val nameValue = cursor.getString(columnIndex)
                if(AppContextHolder.wasSavedToday(appContextHolder, activity)) {
                    // Already counted today: the stored value is reported unchanged, and with
                    // isInsert 1 the same value is written back.
                    daysDone = nameValue.toInt()
                }
                else {
                    daysDone = nameValue.toInt() + 1;
                    // Milestone example: a stored 3 becomes 4, so second is true; a stored 4
                    // becomes 5, so it stays false.
                    if(daysDone == 1 || daysDone == 4 || daysDone == 10 || daysDone == 21 || daysDone == 90){
                        second = true;
                    }
                    if (isInsert == 1) {
                        // The streak that the Profile tab reads: one more on the next day, 1 after a gap.
                        val streakPreferences = activity.getSharedPreferences("prefs_key_streak", 0)
                        val stored = streakPreferences.getString("prefs_streak", null)?.let { Gson().fromJson(it, Streak::class.java) }
                        // For a stored count of 5: true gives 6, false keeps 5, and null or no
                        // stored streak gives 1.
                        val streakCount = if (stored == null) 1 else when (ReminderHelper.isConsecutiveDay(stored.lastTimeManifestedInMillis)) {
                            true -> stored.streakCount + 1
                            false -> stored.streakCount
                            null -> 1
                        }
                        streakPreferences.edit().putString("prefs_streak", Gson().toJson(Streak(streakCount, System.currentTimeMillis()))).apply()
                    }
                }
            }
            if(isInsert == 1) {

                dayDone.put("days_done", daysDone)
                // With no where clause, every row of profile_table is updated; if the cursor was
                // empty, 0 is written and no rows change.
                val count = db.update("profile_table", dayDone, null, null)
                Timber.e("Saved data at :$count");
                // The day of the month that wasSavedToday compares with.
                activity.getPreferences(0).edit().putInt(appContextHolder.application.getString(2131952022), Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).apply()

            }

            cursor.close()
            withContext(Dispatchers.Main) {
                _state(daysDone, second)
            }
        } catch (e: Exception) {
            Timber.e("REPO ERROR FOUND :  "+e.message)
            // Only this path runs on failure, so _state is not called.
            repository(appContextHolder.application.getString(2131951819))
        }

}
