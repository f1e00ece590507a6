/*
 * Creates the local SQLite store the first time it is opened: five tables, each keyed by an
 * autoincrementing _id, with every other column declared TEXT.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the tables and columns that the app's queries, the backup workers and the
 * restore screen use. Rows keep their insertion order through _id.
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {
    /**
     * File name in the app's database directory; a different name opens a new, empty database
     * rather than the existing one.
     */
    public static final String DATABASE_NAME = "manifest.db";
    /**
     * SQLiteOpenHelper calls onUpgrade only when this number is higher than the version stored in
     * the file, so any schema change must raise it.
     */
    public static final int DATABASE_VERSION = 1;

    public AppDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the file is first created, so later edits here never reach an existing
        // database. streak, goal_date_started and days_done have TEXT affinity, so numbers written
        // to them come back as text.
        db.execSQL("CREATE TABLE profile_table(_id INTEGER PRIMARY KEY AUTOINCREMENT, goal TEXT, goal_plan TEXT, streak TEXT, goal_date_started TEXT, days_done TEXT)");
        db.execSQL("CREATE TABLE achieved_goal_table(_id INTEGER PRIMARY KEY AUTOINCREMENT, goal_achieved TEXT)");
        db.execSQL("CREATE TABLE affirmation_table(_id INTEGER PRIMARY KEY AUTOINCREMENT, affirmations TEXT)");
        db.execSQL("CREATE TABLE vision_board_table(_id INTEGER PRIMARY KEY AUTOINCREMENT, vision_image_uri TEXT, vision_text TEXT)");
        db.execSQL("CREATE TABLE positv_table(_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, code TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far: nothing to migrate.
    }
}
