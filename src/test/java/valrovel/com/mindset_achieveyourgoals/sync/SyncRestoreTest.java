/*
 * Exercises the sync screens against the app's SQLite tables. One test checks that the sign-in
 * screen rejects a malformed email and leaves no user signed in. The other fills the profile,
 * achieved-goal, affirmation and vision-board tables and runs the WholeDataBackUp worker
 * synchronously while signed in. It then empties those tables and restores them through
 * GetSyncedDataActivity, checking both the returned rows and which activities the screen starts.
 * The restore helper signs in through the screen's own fields and waits a fixed time for the work
 * to settle.
 */
package valrovel.com.mindset_achieveyourgoals.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.work.testing.TestWorkerBuilder;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executors;

import app.database.AppDatabaseHelper;
import valrovel.com.mindset_achieveyourgoals.R;
import valrovel.com.mindset_achieveyourgoals.backgroundwork.WholeDataBackUp;

@RunWith(RobolectricTestRunner.class)
public class SyncRestoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Takes alternating column and value arguments and stores every value as a string. An odd
     * number of arguments throws ArrayIndexOutOfBoundsException at the last column.
     */
    private void insert(SQLiteDatabase db, String table, String... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) values.put(pairs[i], pairs[i + 1]);
        db.insert(table, null, values);
    }

    /**
     * Joins one column of every row in _id order, putting ';' after each value. For example, two
     * rows give "a;b;", and an empty table gives "".
     */
    private String rows(SQLiteDatabase db, String table, String column) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.query(table, new String[]{column}, null, null, null, null, "_id")) {
            while (c.moveToNext()) out.append(c.getString(0)).append(';');
        }
        return out.toString();
    }

    @Test
    public void aBadEmailIsRefused() {
        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etEmail)).setText("a@b.c");
        ((EditText) activity.findViewById(R.id.etPassword)).setText("secret1");
        activity.findViewById(R.id.signInButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter valid email.", ((EditText) activity.findViewById(R.id.etEmail)).getError().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The button is still visible after the refusal, so the user can try again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.signInButton).getVisibility());
    }

    @Test
    public void restoringTheBackupGivesTheRowsBack() throws Exception {
        File image = new File(context.getFilesDir(), "card.jpg");
        // Writes a real three-byte file so that the vision-board rows point at an image that
        // exists.
        try (FileOutputStream out = new FileOutputStream(image)) { out.write(new byte[]{1, 2, 3}); }
        SQLiteDatabase db = new AppDatabaseHelper(context).getWritableDatabase();
        insert(db, "profile_table", "goal", "Run a marathon", "goal_plan", "Train daily", "streak", "3", "goal_date_started", "2026-12-01", "days_done", "12");
        insert(db, "achieved_goal_table", "goal_achieved", "Learn to swim");
        insert(db, "affirmation_table", "affirmations", "I am strong");
        insert(db, "vision_board_table", "vision_image_uri", image.getAbsolutePath(), "vision_text", "Finish line");
        insert(db, "vision_board_table", "vision_image_uri", image.getAbsolutePath(), "vision_text", "Medal");
        FirebaseAuth.getInstance().signInWithEmailAndPassword("someone@mail.example", "secret1");
        // Calling doWork() directly runs the backup on the test thread and returns only when it
        // has finished.
        TestWorkerBuilder.from(context, WholeDataBackUp.class, Executors.newSingleThreadExecutor()).build().doWork();
        // Signing out here means restore() has to sign in again through the screen.
        FirebaseAuth.getInstance().signOut();
        // Empties every table that was backed up, so any rows found afterwards can only have come
        // from the restore.
        for (String t : new String[]{"profile_table", "achieved_goal_table", "affirmation_table", "vision_board_table"}) db.delete(t, null, null);

        GetSyncedDataActivity activity = restore();

        // Only the goal and days_done columns of the profile row are checked.
        assertEquals("Run a marathon;", rows(db, "profile_table", "goal"));
        assertEquals("12;", rows(db, "profile_table", "days_done"));
        assertEquals("Learn to swim;", rows(db, "achieved_goal_table", "goal_achieved"));
        assertEquals("I am strong;", rows(db, "affirmation_table", "affirmations"));
        // Each image is written on its own thread, so the two rows come in either order.
        String cards = rows(db, "vision_board_table", "vision_text");
        assertTrue(cards, cards.equals("Finish line;Medal;") || cards.equals("Medal;Finish line;"));
        // The main screen opens once, after the last image has arrived; before it, only the
        // screen's permission request was started.
        assertEquals("valrovel.com.mindset_achieveyourgoals.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // A second restore replaces the rows instead of adding them again, and returns to the
        // main screen when no image can be downloaded.
        kotlin.io.FilesKt.deleteRecursively(new File(context.getFilesDir(), "firebase_storage"));
        activity = restore();
        // A single row after the second restore shows that it replaced the table's contents
        // instead of appending to them.
        assertEquals("Learn to swim;", rows(db, "achieved_goal_table", "goal_achieved"));
        assertEquals("valrovel.com.mindset_achieveyourgoals.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a fresh GetSyncedDataActivity, enters the same credentials used for the backup and
     * clicks sign-in.
     */
    private GetSyncedDataActivity restore() throws InterruptedException {
        GetSyncedDataActivity activity = Robolectric.buildActivity(GetSyncedDataActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etEmail)).setText("someone@mail.example");
        ((EditText) activity.findViewById(R.id.etPassword)).setText("secret1");
        activity.findViewById(R.id.signInButton).performClick();
        // Waits a fixed total of about 1 s, in 20 rounds of looper idle plus a 50 ms sleep,
        // instead of waiting for a condition. Any work that takes longer would be missed by the
        // assertions.
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        return activity;
    }
}
