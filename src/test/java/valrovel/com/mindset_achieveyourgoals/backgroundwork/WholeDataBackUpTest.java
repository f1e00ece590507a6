/*
 * Robolectric tests of the backup workers. Each inserts rows straight into the app's SQLite tables
 * and writes an image file to the files directory, signs in a user with FirebaseAuth, and runs the
 * worker synchronously through TestWorkerBuilder. The results are read back from Firebase Realtime
 * Database under backUpData/<uid> and from Firebase Storage under images/<uid>. read turns the
 * database callback into a return value by idling the main looper, where the listener is
 * delivered. The last test signs out and expects a failure result with nothing written.
 */
package valrovel.com.mindset_achieveyourgoals.backgroundwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.core.common.VisionBoardItem;
import app.core.common.model.ProfileData;
import app.database.AppDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class WholeDataBackUpTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * pairs alternate column and value, so an odd count throws ArrayIndexOutOfBoundsException;
     * every value is stored as a string, and insert's return value is ignored.
     */
    private void insert(SQLiteDatabase db, String table, String... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) values.put(pairs[i], pairs[i + 1]);
        db.insert(table, null, values);
    }

    private DataSnapshot read(String path) {
        // A one-element array lets the anonymous listener hand the snapshot out, because the
        // locals it captures must be effectively final.
        DataSnapshot[] out = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener is called on the main looper, so idling delivers it; if it has not arrived,
        // or onCancelled ran, the method returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return out[0];
    }

    @Test
    public void theWorkerWritesTheSignedInUsersTablesAndImagesToTheBackup() throws Exception {
        // Three bytes are enough, because the test checks only that the uploaded object has the
        // same length.
        File image = new File(context.getFilesDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        SQLiteDatabase db = new AppDatabaseHelper(context).getWritableDatabase();
        insert(db, "profile_table", "goal", "Run a marathon", "goal_plan", "Train daily", "streak", "3", "goal_date_started", "2026-12-01", "days_done", "12");
        insert(db, "achieved_goal_table", "goal_achieved", "Learn to swim");
        insert(db, "affirmation_table", "affirmations", "I am strong");
        insert(db, "vision_board_table", "vision_image_uri", image.getAbsolutePath(), "vision_text", "Finish line");
        String uid = FirebaseAuth.getInstance().signInWithEmailAndPassword("someone@mail.example", "secret1").getResult().getUser().getUid();

        // doWork runs directly on the test thread; the executor serves only as the worker's
        // background executor.
        ListenableWorker.Result result = TestWorkerBuilder.from(context, WholeDataBackUp.class, Executors.newSingleThreadExecutor()).build().doWork();

        assertEquals(ListenableWorker.Result.success(), result);
        // Every database path sits under backUpData/ followed by the signed-in user's uid.
        String root = "backUpData/" + uid + "/";
        ProfileData profile = read(root + "profile").getValue(ProfileData.class);
        assertEquals("Run a marathon", profile.a.get(0).getGoal());
        assertEquals(12, profile.b);
        assertEquals("2026-12-01", profile.c);
        // Lists are written as child nodes indexed from 0, one per table row.
        assertEquals("Learn to swim", read(root + "achievedGoals/0").getValue(String.class));
        assertEquals("I am strong", read(root + "affirmations/0").getValue(String.class));
        assertEquals("Finish line", read(root + "visionBoard/0").getValue(VisionBoardItem.class).name);
        // getBytes caps the download at 1 MiB (1 << 20); idling lets the task complete before
        // getResult is read.
        com.google.android.gms.tasks.Task<byte[]> download = FirebaseStorage.getInstance().getReference().child("images").child(uid).child("0.jpg").getBytes(1 << 20);
        shadowOf(Looper.getMainLooper()).idle();
        byte[] uploaded = download.getResult();
        // The length of 3 matches the three bytes written to card.jpg.
        assertEquals(3, uploaded.length);
    }

    @Test
    public void withNoProfileAndAMissingImageTheRestIsStillBackedUp() throws Exception {
        File image = new File(context.getFilesDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        SQLiteDatabase db = new AppDatabaseHelper(context).getWritableDatabase();
        // The first vision-board row points at a file that was never written, and the second at
        // the real image.
        insert(db, "vision_board_table", "vision_image_uri", new File(context.getFilesDir(), "gone.jpg").getAbsolutePath(), "vision_text", "Lost");
        insert(db, "vision_board_table", "vision_image_uri", image.getAbsolutePath(), "vision_text", "Finish line");
        String uid = FirebaseAuth.getInstance().signInWithEmailAndPassword("someone@mail.example", "secret1").getResult().getUser().getUid();

        ListenableWorker.Result result = TestWorkerBuilder.from(context, WholeDataBackUp.class, Executors.newSingleThreadExecutor()).build().doWork();

        assertEquals(ListenableWorker.Result.success(), result);
        // The image is stored as 1.jpg, its row's position, so the missing first image does not
        // shift the index of the one after it, and the worker still reports success.
        com.google.android.gms.tasks.Task<byte[]> download = FirebaseStorage.getInstance().getReference().child("images").child(uid).child("1.jpg").getBytes(1 << 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, download.getResult().length);
    }

    @Test
    public void withNoSignedInUserTheWorkerFailsAndWritesNothing() {
        // Signing out leaves no current user, which is the case the worker must detect.
        FirebaseAuth.getInstance().signOut();
        ListenableWorker.Result result = TestWorkerBuilder.from(context, GoalDataBackUp.class, Executors.newSingleThreadExecutor()).build().doWork();
        assertEquals(ListenableWorker.Result.failure(), result);
        // read runs twice here; the path must have either no snapshot or one that does not exist.
        assertTrue(read("backUpData") == null || !read("backUpData").exists());
    }
}
