package app.util

import android.app.Application
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import app.database.AppDatabaseHelper
import java.util.Calendar

// One holder for several roles; [kind] selects which role an instance plays.
open class AppContextHolder {

    @JvmField
    var kind: Int = 0
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    constructor(firstValue: Any?, type: Int, secondValue: Any?) {
        kind = type
        first = firstValue;
        second = secondValue;
    }

    constructor(context: Application) {
        this.kind = 25;
        this.first = context;
        this.second = AppDatabaseHelper(context);
        this.application = context
        this.databaseHelper = this.second as AppDatabaseHelper
        this.dbHelper = this.databaseHelper
    }

    // The repository's (kind 25) names for first and second.
    lateinit var application: Application
    lateinit var databaseHelper: AppDatabaseHelper
    lateinit var dbHelper: AppDatabaseHelper

    companion object {

        @JvmStatic
        fun wasSavedToday(holder: AppContextHolder, activity: FragmentActivity): Boolean {
            val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            val preferences: SharedPreferences = activity.getPreferences(0)!!
            // The key comes from a string resource; 0 means nothing saved yet.
            val saved = preferences.getInt((holder.first as Application).getString(2131952022), 0)
            // Only the day of the month is stored and compared, not month or year.
            return saved != 0 && saved == today
        }
    }
}
