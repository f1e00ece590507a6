/*
 * Copies one achieved-goal string from the backup into the local achieved_goal_table on a worker
 * thread, then logs the row ID that insert returns.
 */
package valrovel.com.mindset_achieveyourgoals.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.AppDatabaseHelper;

import timber.log.Timber;

public final class AchievedGoalInsertTask implements Runnable {
    public final String goal;
    public final AchievedGoalsListener listener;

    public AchievedGoalInsertTask(String goal, AchievedGoalsListener listener) {
        this.goal = goal;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The context comes from the listener's SyncTask and its outer activity, and a fresh
        // AppDatabaseHelper is opened for each task instead of reusing the activity's database
        // field.
        Context baseContext = this.listener.syncTask.activity.getBaseContext();
        SQLiteDatabase writableDatabase = new AppDatabaseHelper(baseContext).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("goal_achieved", this.goal);
        StringBuilder sb = new StringBuilder();
        sb.append("Achieved goal added to local db. ID:");
        // insert returns the new row ID, or -1 when the row could not be written, and that number
        // goes straight into the log line.
        sb.append(writableDatabase.insert("achieved_goal_table", null, contentValues));
        Timber.d(sb.toString());
    }
}
