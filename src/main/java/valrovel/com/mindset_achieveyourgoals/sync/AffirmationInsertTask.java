/*
 * Stores one affirmation string from the backup as a row of the local affirmation_table on its own
 * thread, using a new database helper built from the sync activity's context, and logs the
 * returned row ID.
 */
package valrovel.com.mindset_achieveyourgoals.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.AppDatabaseHelper;

import timber.log.Timber;

public final class AffirmationInsertTask implements Runnable {
    public final String affirmation;
    public final AffirmationsListener listener;

    public AffirmationInsertTask(String affirmation, AffirmationsListener listener) {
        this.affirmation = affirmation;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Context baseContext = this.listener.syncTask.activity.getBaseContext();
        SQLiteDatabase writableDatabase = new AppDatabaseHelper(baseContext).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The key must match a column of affirmation_table. If it doesn't, insert returns -1
        // instead of throwing, and only the log shows it.
        contentValues.put("affirmations", this.affirmation);
        StringBuilder sb = new StringBuilder();
        sb.append("Affirmation added to local db : ");
        sb.append(writableDatabase.insert("affirmation_table", null, contentValues));
        Timber.d(sb.toString());
    }
}
