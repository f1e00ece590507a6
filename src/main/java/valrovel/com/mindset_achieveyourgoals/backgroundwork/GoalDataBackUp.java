/*
 * Background job that copies the signed-in user's local SQLite data to Firebase: profile goals,
 * achieved goals, affirmations, and vision board cards with their image files. The input flags
 * "profile", "affirmation" and "vision_board" each default to false here, so only the sections the
 * request asks for are sent. Work starts only for a current user whose email is verified. Rows are
 * gathered into the instance lists, written under backUpData/<uid> in Realtime Database, and
 * images are streamed to Storage under images/<uid>. Writes are started and not awaited, so
 * success is returned before they finish.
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

public final class GoalDataBackUp extends Worker {
    /**
     * Kept so the vision board section can open a fresh database helper.
     */
    public final Context appContext;
    /**
     * Each list collects rows during one doWork run and is then sent whole.
     */
    public ArrayList<String> achievedGoals;
    public final ArrayList<String> affirmations;
    public SQLiteDatabase db;
    public AppDatabaseHelper dbHelper;
    /**
     * Starts as "" and stays so when profile_table has no rows; the profile write below checks for
     * this.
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
     * Set from the Firebase user and used as the key under backUpData and images.
     */
    public String userId;
    public final ArrayList<VisionImage> visionImages;
    public final ArrayList<VisionBoardItem> visionCards;

    /**
     * The readable database is opened as soon as the worker is built, before doWork checks the
     * user.
     */
    public GoalDataBackUp(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.appContext = context;
        this.userId = "";
        dbHelper = new AppDatabaseHelper(context);
        this.db = this.dbHelper.getReadableDatabase();
        achievedGoals = new ArrayList<>();
        visionCards = new ArrayList<>();
        visionImages = new ArrayList<>();
        affirmations = new ArrayList<>();
        daysDone = "";
        goalPlans = new ArrayList<>();
    }

    @Override
    public Result doWork() {
        // With no input data all three flags are false, so nothing is uploaded, yet success is
        // still returned once the user checks pass.
        includeProfile = this.getInputData().getBoolean("profile", false);
        includeAffirmations = this.getInputData().getBoolean("affirmation", false);
        includeVisionBoard = this.getInputData().getBoolean("vision_board", false);

        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();
        if (user != null) {
            // reload starts an asynchronous refresh that is not waited on, so isEmailVerified
            // below reads the user state already held locally.
            user.reload();
            String uid = user.getUid();
            this.userId = uid;
            // An unverified email returns failure, which WorkManager does not retry.
            if (user.isEmailVerified()) {
                uid = user.getUid();
                this.userId = uid;
                // With an id of two characters or fewer, every section is skipped, but the
                // database is still closed and success returned.
                if (uid.length() > 2) {
                    if (includeProfile) {
                        // Every profile row is read. The first row alone supplies dayStarted,
                        // daysDone and the first goal and plan.
                        Cursor profileCursor = this.db.query("profile_table", new String[]{"days_done", "streak", "goal_date_started", "goal", "goal_plan"}, (String)null, (String[])null, (String)null, (String)null, (String)null);
                        if (profileCursor.moveToFirst()) {
                            this.dayStarted = profileCursor.getString(profileCursor.getColumnIndex("goal_date_started"));
                            this.daysDone = profileCursor.getString(profileCursor.getColumnIndex("days_done"));
                            this.goal = profileCursor.getString(profileCursor.getColumnIndex("goal"));
                            this.plan = profileCursor.getString(profileCursor.getColumnIndex("goal_plan"));
                            String streak = profileCursor.getString(profileCursor.getColumnIndex("streak"));
                            this.goalPlans.add(new Goal(this.goal, this.plan));

                            String profileGoal;
                            // Each later row adds only its goal and plan. For example, three rows
                            // give three Goal entries, with the dates taken from the first row.
                            while(profileCursor.moveToNext()) {
                                profileGoal = profileCursor.getString(profileCursor.getColumnIndex("goal"));
                                String profilePlan = profileCursor.getString(profileCursor.getColumnIndex("goal_plan"));
                                ArrayList<Goal> goals = this.goalPlans;
                                goals.add(new Goal(profileGoal, profilePlan));
                            }
                        }

                        // Achieved goals are read only when the profile flag is set.
                        Cursor cursor = this.db.query("achieved_goal_table", new String[]{"goal_achieved"}, (String)null, (String[])null, (String)null, (String)null, (String)null);
                        if (cursor.moveToFirst()) {
                            ArrayList<String> goalsAchieved = achievedGoals;
                            String achievedGoal = cursor.getString(cursor.getColumnIndex("goal_achieved"));
                            goalsAchieved.add(achievedGoal);
                            String friendlyMessage = "Achieved goal : " + achievedGoal;
                            Object[] logArgs = new Object[0];
                            Timber.d(friendlyMessage, logArgs);

                            // Each pass logs the value read on the previous pass before reading
                            // the current row, so the log lags by one row. The list still gets
                            // every row in order.
                            while(cursor.moveToNext()) {
                                friendlyMessage = "Achieved goal : " + achievedGoal;
                                logArgs = new Object[0];
                                Timber.d(friendlyMessage, logArgs);
                                achievedGoal = cursor.getString(cursor.getColumnIndex("goal_achieved"));
                                achievedGoals.add(achievedGoal);
                            }
                        }

                        cursor.close();
                        FirebaseDatabase database = FirebaseDatabase.getInstance();
                        DatabaseReference userRef = database.getReference().child("backUpData").child(this.userId);
                        // Replaces whatever was stored under achievedGoals with this run's list;
                        // only success is logged.
                        userRef.child("achievedGoals").setValue(this.achievedGoals).addOnSuccessListener(result -> Timber.d("Achieved goals backed up"));
                        DatabaseReference profileRef = userRef.child("profile");
                        ArrayList<Goal> profileGoals = this.goalPlans;
                        // With an empty profile table daysDone stays "" and no profile is written;
                        // the parse still throws on a non-numeric or null value.
                        if (!"".equals(this.daysDone)) {
                            // A stored value such as "12" becomes 12 here.
                            Integer daysDoneCount = Integer.parseInt(this.daysDone);
                            String startedDay = this.dayStarted;

                            profileRef.setValue(new ProfileData(profileGoals, daysDoneCount, startedDay, 0)).addOnSuccessListener(result -> Timber.d("Profile backed up"));
                        }
                        Object[] syncLogArgs = new Object[0];
                        Timber.d("Syncing profile data...", syncLogArgs);
                    }

                    if (includeAffirmations) {
                        // Starting from before the first row, moveToNext visits every row,
                        // including the first.
                        Cursor cursor = this.db.query("affirmation_table", new String[]{"affirmations"}, (String)null, (String[])null, (String)null, (String)null, (String)null);

                        while(cursor.moveToNext()) {
                            this.affirmations.add(cursor.getString(cursor.getColumnIndex("affirmations")));
                        }

                        FirebaseDatabase database = FirebaseDatabase.getInstance();
                        DatabaseReference userRef = database.getReference().child("backUpData").child(this.userId);
                        // The write is started before the cursor is closed; the list has already
                        // been filled from it.
                        userRef.child("affirmations").setValue(this.affirmations).addOnSuccessListener(result -> Timber.d("Affirmations backed up"));
                        cursor.close();
                    }

                    if (includeVisionBoard) {
                        // Opens a new helper and database, replacing the fields; the close at the
                        // end acts on this one.
                        this.dbHelper = new AppDatabaseHelper(this.appContext);
                        this.db = this.dbHelper.getReadableDatabase();
                        FirebaseDatabase database = FirebaseDatabase.getInstance();
                        DatabaseReference userRef = database.getReference().child("backUpData").child(this.userId);
                        Cursor visionCursor = this.db.query("vision_board_table", new String[]{"vision_image_uri", "vision_text"}, (String)null, (String[])null, (String)null, (String)null, (String)null);
                        // j numbers the rows from 0, so a card and its image share one position
                        // string; the third row gets "2" for both.
                        int j = 0;

                        while(visionCursor.moveToNext()) {
                            String logMessage = "VISION CARD";
                            Object[] logArgs = new Object[0];
                            Timber.d(logMessage, logArgs);
                            ArrayList<VisionBoardItem> cards = visionCards;
                            String vitionText = visionCursor.getString(visionCursor.getColumnIndex("vision_text"));
                            String position = String.valueOf(j);
                            cards.add(new VisionBoardItem(vitionText, position));
                            ArrayList<VisionImage> images = visionImages;
                            String visionUri = visionCursor.getString(visionCursor.getColumnIndex("vision_image_uri"));
                            position = String.valueOf(j);
                            images.add(new VisionImage(visionUri, position));
                            ++j;
                        }

                        Iterator<VisionImage> imageIterator = visionImages.iterator();

                        while(imageIterator.hasNext()) {
                            VisionImage visionImage = imageIterator.next();
                            // The stored uri has "/" appended before it is opened as a file path.
                            String imagePath = visionImage.getUri() + "/";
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
                            // The full card list is written again for each image that opens. Three
                            // present images write the same list three times, and if none open, no
                            // vision board is written.
                            userRef.child("visionBoard").setValue(visionCards).addOnSuccessListener(result -> Timber.d("Vision board backed up"));
                            FirebaseStorage storage = FirebaseStorage.getInstance();
                            StorageReference imagesRef = storage.getReference().child("images");
                            // Each image is stored as images/<uid>/<imageId>.jpg. Upload results
                            // are only logged and do not affect the returned Result.
                            UploadTask uploadTask = imagesRef.child(this.userId).child(visionImage.getImageId() + ".jpg").putStream(stream);
                            uploadTask.addOnSuccessListener(snapshot -> Timber.d("Image backed up"));
                            uploadTask.addOnFailureListener(e -> Timber.e(e, "Image backup failed"));
                        }

                        visionCursor.close();
                    }
                }

                // Reached only for a verified user, whichever sections ran.
                this.db.close();
                Object[] logArgs = new Object[0];
                Timber.d("User is verified, Uploading...", logArgs);
                Result success = Result.success();
                return success;
            } else {
                Result failure = Result.failure();
                return failure;
            }
        } else {
            Object[] logArgs = new Object[0];
            // No signed-in user returns failure, so the job is not rescheduled.
            Timber.e("User not logged in...", logArgs);
            Result failure = Result.failure();
            return failure;
        }
    }
}
