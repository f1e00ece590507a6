/*
 * Background job that backs up all of the user's local data to Firebase unless the request turns a
 * section off: "profile", "affirmation" and "vision_board" each default to true. It needs a
 * signed-in user with a verified email, and when either check fails it asks WorkManager to retry
 * instead of failing. Rows from the profile, achieved goal, affirmation and vision board tables
 * are collected into the instance lists and written under backUpData/<uid>. Each vision image file
 * that opens is streamed to Storage at images/<uid>/<imageId>.jpg. Uploads are started and not
 * awaited, so success only means they were started.
 */
package valrovel.com.mindset_achieveyourgoals.backgroundwork;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.common.VisionBoardItem;
import app.core.common.model.ProfileData;
import app.database.AppDatabaseHelper;

import valrovel.com.mindset_achieveyourgoals.models.Goal;
import valrovel.com.mindset_achieveyourgoals.models.VisionImage;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber;

public final class WholeDataBackUp extends Worker {
    /**
     * Used to open a second database helper for the vision board pass.
     */
    public final Context appContext;
    public ArrayList<String> achievedGoals;
    public final ArrayList<String> affirmations;
    /**
     * Opened in the constructor; the vision board pass replaces it before it is closed.
     */
    public SQLiteDatabase db;
    public AppDatabaseHelper dbHelper;
    /**
     * Stays "" when profile_table is empty, which skips the profile write.
     */
    public String daysDone;
    public boolean includeAffirmations;
    public boolean includeProfile;
    public boolean includeVisionBoard;
    public final ArrayList<Goal> goalPlans;
    public String goal;
    public String dayStarted;
    public String plan;
    /**
     * Filled from the current Firebase user and used as the remote path key.
     */
    public String userId;
    public final ArrayList<VisionImage> visionImages;
    public final ArrayList<VisionBoardItem> visionCards;

    public WholeDataBackUp(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.appContext = context;
        this.userId = "";
        dbHelper = new AppDatabaseHelper(context);
        this.db = this.dbHelper.getReadableDatabase();
        visionCards = new ArrayList<>();
        visionImages = new ArrayList<>();
        affirmations = new ArrayList<>();
        daysDone = "";
        goalPlans = new ArrayList<>();
        achievedGoals = new ArrayList<>();
    }

    @Override
    public Result doWork() {
        // Defaults are true, so a request with no input data backs up every section.
        includeProfile = this.getInputData().getBoolean("profile", true);
        includeAffirmations = this.getInputData().getBoolean("affirmation", true);
        includeVisionBoard = this.getInputData().getBoolean("vision_board", true);

        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();
        if (user != null) {
            // The refresh is asynchronous and not awaited, so the verification check uses the
            // locally held user state.
            user.reload();
            String uid = user.getUid();
            this.userId = uid;
            if (user.isEmailVerified()) {
                uid = user.getUid();
                this.userId = uid;
                // An id of two characters or fewer skips all sections, yet the job still reports
                // success.
                if (uid.length() > 2) {
                    Cursor profileCursor;
                    String plan;
                    if (includeProfile) {
                        // The first profile row sets dayStarted, daysDone and the first goal and
                        // plan.
                        profileCursor = this.db.query("profile_table", new String[]{"days_done", "streak", "goal_date_started", "goal", "goal_plan"}, (String)null, (String[])null, (String)null, (String)null, (String)null);
                        if (profileCursor.moveToFirst()) {
                            this.dayStarted = profileCursor.getString(profileCursor.getColumnIndex("goal_date_started"));
                            this.daysDone = profileCursor.getString(profileCursor.getColumnIndex("days_done"));
                            this.goal = profileCursor.getString(profileCursor.getColumnIndex("goal"));
                            this.plan = profileCursor.getString(profileCursor.getColumnIndex("goal_plan"));
                            String streak = profileCursor.getString(profileCursor.getColumnIndex("streak"));
                            this.goalPlans.add(new Goal(this.goal, this.plan));

                            String goalx;
                            // Later rows add only a goal and plan each; the dates stay those of
                            // the first row.
                            while(profileCursor.moveToNext()) {
                                goalx = profileCursor.getString(profileCursor.getColumnIndex("goal"));
                                plan = profileCursor.getString(profileCursor.getColumnIndex("goal_plan"));
                                ArrayList<Goal> goals = this.goalPlans;
                                goals.add(new Goal(goalx, plan));
                            }
                        }

                        // The same variable now holds the achieved goal cursor, and this is the
                        // cursor closed below.
                        profileCursor = this.db.query("achieved_goal_table", new String[]{"goal_achieved"}, (String)null, (String[])null, (String)null, (String)null, (String)null);
                        if (profileCursor.moveToFirst()) {
                            String achievedGoal = profileCursor.getString(profileCursor.getColumnIndex("goal_achieved"));
                            this.achievedGoals.add(achievedGoal);
                            String logMessage = "Achieved goal : " + achievedGoal;
                            Object[] logArgs = new Object[0];
                            Timber.d(logMessage, logArgs);

                            // The log line inside the loop shows the value from the previous pass;
                            // the list still receives every row.
                            while(profileCursor.moveToNext()) {
                                logMessage = "Achieved goal : " + achievedGoal;
                                logArgs = new Object[0];
                                Timber.d(logMessage, logArgs);
                                achievedGoal = profileCursor.getString(profileCursor.getColumnIndex("goal_achieved"));
                                this.achievedGoals.add(achievedGoal);
                            }
                        }

                        profileCursor.close();
                        FirebaseDatabase database = FirebaseDatabase.getInstance();
                        DatabaseReference userRef = database.getReference().child("backUpData").child(this.userId);
                        // Overwrites the stored achievedGoals node with this run's list.
                        userRef.child("achievedGoals").setValue(this.achievedGoals).addOnSuccessListener(result -> Timber.d("Achieved goals backed up"));
                        DatabaseReference profileRef = userRef.child("profile");
                        ArrayList<Goal> profileGoals = this.goalPlans;
                        // With an empty profile table daysDone stays "" and no profile is written;
                        // the parse still throws on a non-numeric or null value.
                        if (!"".equals(this.daysDone)) {
                            // For example, "7" becomes 7. A null or non-numeric value makes
                            // parseInt throw.
                            Integer daysDoneCount = Integer.parseInt(this.daysDone);
                            String startedDay = this.dayStarted;

                            profileRef.setValue(new ProfileData(profileGoals, daysDoneCount, startedDay, 0)).addOnSuccessListener(result -> Timber.d("Profile backed up"));
                        }
                        Object[] syncLogArgs = new Object[0];
                        Timber.d("Syncing profile data...", syncLogArgs);
                    }

                    if (includeAffirmations) {
                        // moveToNext from the start position reads every affirmation row, the
                        // first included.
                        Cursor cursor1 = this.db.query("affirmation_table", new String[]{"affirmations"}, (String)null, (String[])null, (String)null, (String)null, (String)null);

                        while(cursor1.moveToNext()) {
                            String affirmation = cursor1.getString(cursor1.getColumnIndex("affirmations"));
                            this.affirmations.add(affirmation);
                        }

                        FirebaseDatabase database = FirebaseDatabase.getInstance();
                        DatabaseReference userRef = database.getReference().child("backUpData").child(this.userId);
                        userRef.child("affirmations").setValue(this.affirmations).addOnSuccessListener(result -> Timber.d("Affirmations backed up"));
                        cursor1.close();
                    }

                    if (includeVisionBoard) {
                        // A fresh helper and database replace the fields, so the final close
                        // applies to this connection.
                        this.dbHelper = new AppDatabaseHelper(this.appContext);
                        this.db = this.dbHelper.getReadableDatabase();
                        FirebaseDatabase database = FirebaseDatabase.getInstance();
                        DatabaseReference userRef = database.getReference().child("backUpData").child(this.userId);
                        Cursor cursor1 = this.db.query("vision_board_table", new String[]{"vision_image_uri", "vision_text"}, (String)null, (String[])null, (String)null, (String)null, (String)null);
                        // Row numbers from 0 become the shared position of each card and its
                        // image; the first row gets "0".
                        int j = 0;

                        while(cursor1.moveToNext()) {
                            String logMessage = "VISION CARD";
                            Object[] logArgs = new Object[0];
                            Timber.d(logMessage, logArgs);
                            this.visionCards.add(new VisionBoardItem(cursor1.getString(cursor1.getColumnIndex("vision_text")), String.valueOf(j)));
                            this.visionImages.add(new VisionImage(cursor1.getString(cursor1.getColumnIndex("vision_image_uri")), String.valueOf(j)));
                            ++j;
                        }

                        Iterator<VisionImage> imageIterator = this.visionImages.iterator();

                        while(imageIterator.hasNext()) {
                            VisionImage visionImage = imageIterator.next();
                            // The stored uri is used unchanged as the file path.
                            String imagePath = visionImage.getUri();
                            File file = new File(imagePath);
                            InputStream stream;
                            try {
                                stream = new FileInputStream(file);
                            } catch (FileNotFoundException e) {
                                // A missing image file is logged and skipped; the other images
                                // still upload.
                                Timber.e(e, "Vision image file missing");
                                continue;
                            }
                            String logMessage = "LOCAL VISION URI IS : " + visionImage.getUri();
                            Object[] logArgs = new Object[0];
                            Timber.d(logMessage, logArgs);
                            // The complete card list is rewritten once per image file that opens;
                            // if no file opens, the vision board node is not written.
                            userRef.child("visionBoard").setValue(this.visionCards).addOnSuccessListener(result -> Timber.d("Vision board backed up"));
                            FirebaseStorage storage = FirebaseStorage.getInstance();
                            StorageReference imagesRef = storage.getReference().child("images");
                            // putStream reads the opened file; only success or failure is logged.
                            UploadTask uploadTask = imagesRef.child(this.userId).child(visionImage.getImageId() + ".jpg").putStream(stream);
                            uploadTask.addOnSuccessListener(snapshot -> Timber.d("Image backed up"));
                            uploadTask.addOnFailureListener(e -> Timber.e(e, "Image backup failed"));
                        }

                        cursor1.close();
                    }
                }

                // Closed only on the verified branch, after all selected sections were started.
                this.db.close();
                Object[] logArgs = new Object[0];
                Timber.d("User is verified, Uploading...", logArgs);
                Result success = Result.success();
                return success;
            } else {
                // An unverified email asks WorkManager to run the job again later.
                Result retry = Result.retry();
                return retry;
            }
        } else {
            Object[] logArgs = new Object[0];
            Timber.e("User not logged in...", logArgs);
            // No signed-in user also returns retry, so the backup is attempted again once
            // WorkManager reschedules it.
            Result retry = Result.retry();
            return retry;
        }
    }
}
