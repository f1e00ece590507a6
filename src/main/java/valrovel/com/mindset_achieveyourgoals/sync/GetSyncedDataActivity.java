/*
 * Restores a signed-in user's backup from Firebase into the local SQLite database. The screen
 * signs the user in with email and password, or sends a password reset e-mail.
 * SyncTask.onPreExecute then clears four local tables and registers one-time reads of the profile,
 * affirmations, achievedGoals and visionBoard nodes under backUpData and the user's uid. Each
 * read's listener fills the activity's lists and writes rows on worker threads. The vision board
 * success and failure listeners return to MainActivity once their shared counter reaches the
 * expected count. onCreate must run first, because it sets database and auth, which SyncTask and
 * the click handlers read.
 */
package valrovel.com.mindset_achieveyourgoals.sync;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.core.common.VisionBoardItem;
import app.core.common.model.ProfileData;
import app.database.AppDatabaseHelper;
import app.core.common.sync.SignInCompleteListener;
import app.core.common.sync.SignInFailureListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.R;
import valrovel.com.mindset_achieveyourgoals.models.Goal;

import timber.log.Timber;

import kotlin.text.StringsKt;

public final class GetSyncedDataActivity extends AppCompatActivity {
    /**
     * Created on the first findViewCached call; it maps a view ID, boxed as Integer, to the View
     * found for it.
     */
    public HashMap viewCache;

    public AppDatabaseHelper dbHelper;
    /**
     * Opened in onCreate and used by SyncTask through getDatabase to clear tables, so it is null
     * until onCreate has run.
     */
    public SQLiteDatabase database;
    public ProfileData profileData;
    /**
     * The list fields are filled on the main thread by the read listeners as backup children
     * arrive. They start empty for each activity instance, and nothing here clears them between
     * syncs.
     */
    public ArrayList<String> affirmations = new ArrayList<>();
    public FirebaseAuth auth;
    public ArrayList<String> achievedGoals = new ArrayList<>();
    public ArrayList<VisionBoardItem> visionBoards = new ArrayList<>();
    /**
     * Passed with both storage permission requests and compared against in onActivityResult.
     */
    public final int requestCode = 1;

    /**
     * All the work happens in onPreExecute, which runs on the main thread, while doInBackground
     * only returns 1. The listeners get this task so they can reach the activity through its
     * activity field.
     */
    public final class SyncTask extends AsyncTask<Integer, Integer, Integer> {
        // Outer activity, reachable from the listeners declared in their own files
        public final GetSyncedDataActivity activity = GetSyncedDataActivity.this;

        @Override
        public Integer doInBackground(Integer... params) {
            return 1;
        }

        @Override
        public void onPreExecute() {
            ProgressBar progressBar = (ProgressBar) GetSyncedDataActivity.this.findViewCached(R.id.progressBar);
            // 0 is View.VISIBLE, so the progress bar shows while the reads are pending.
            progressBar.setVisibility(0);
            // Profile, affirmation, achieved goal and vision board rows are wiped before the reads
            // are registered so restored rows don't pile up on old ones.
            GetSyncedDataActivity.this.getDatabase().delete("profile_table", null, null);
            GetSyncedDataActivity.this.getDatabase().delete("affirmation_table", null, null);
            GetSyncedDataActivity.this.getDatabase().delete("achieved_goal_table", null, null);
            GetSyncedDataActivity.this.getDatabase().delete("vision_board_table", null, null);
            FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
            DatabaseReference backUpData = firebaseDatabase.getReference().child("backUpData");
            // getUid is called on the current user without a null check, so a user must be signed
            // in before this task is executed.
            FirebaseUser currentUser = GetSyncedDataActivity.getAuth(GetSyncedDataActivity.this).getCurrentUser();
            DatabaseReference userData = backUpData.child(currentUser.getUid());
            Query profileQuery = userData.child("profile");
            ValueEventListener profileListener = new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError error) {
                }

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // getValue maps the profile node onto ProfileData, or gives null when the node
                    // is absent. The insert thread below reads the field again rather than this
                    // local result.
                    GetSyncedDataActivity.this.profileData = snapshot.getValue(ProfileData.class);
                    Context baseContext = GetSyncedDataActivity.this.getBaseContext();
                    SQLiteDatabase writableDatabase = new AppDatabaseHelper(baseContext).getWritableDatabase();
                    Runnable insertTask = new Runnable() {
                        @Override
                        public final void run() {
                            ProfileData data = GetSyncedDataActivity.this.profileData;
                            // A null profile yields an empty list, so no rows are written.
                            // Otherwise one profile_table row is inserted per goal in field a. For
                            // example, two goals give two inserts and two log lines.
                            List<Goal> goals = data != null ? data.a : new ArrayList<Goal>();
                            for (Goal goal : goals) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("goal", goal.getGoal());
                                contentValues.put("goal_plan", goal.getGoalPlan());
                                // streak is reset to "0" for every restored goal.
                                // goal_date_started and days_done take the profile-wide fields c
                                // and b, so all rows of one restore share those two values.
                                contentValues.put("streak", "0");
                                contentValues.put("goal_date_started", GetSyncedDataActivity.this.profileData.c);
                                contentValues.put("days_done", GetSyncedDataActivity.this.profileData.b);
                                String message = "Data added to local database successfully "
                                        + writableDatabase.insert("profile_table", null, contentValues);
                                Timber.d(message);
                            }
                            // This thread opened its own connection and closes it after the loop;
                            // the activity's database field stays open.
                            writableDatabase.close();
                        }
                    };
                    // onDataChange is delivered on the main thread, so the inserts are moved to a
                    // separate thread.
                    new Thread(insertTask).start();
                }
            };
            // The profile listener is wrapped before registration; the others are registered directly
            profileQuery.addListenerForSingleValueEvent(profileListener);
            // Affirmations, achieved goals and the vision board use listener classes of their own,
            // each given this SyncTask so it can reach the activity.
            Query affirmationsQuery = userData.child("affirmations");
            AffirmationsListener affirmationsListener = new AffirmationsListener(this);
            affirmationsQuery.addListenerForSingleValueEvent(affirmationsListener);
            Query achievedGoalsQuery = userData.child("achievedGoals");
            AchievedGoalsListener achievedGoalsListener = new AchievedGoalsListener(this);
            achievedGoalsQuery.addListenerForSingleValueEvent(achievedGoalsListener);
            Query visionBoardQuery = userData.child("visionBoard");
            VisionBoardListener visionBoardListener = new VisionBoardListener(this);
            visionBoardQuery.addListenerForSingleValueEvent(visionBoardListener);
            // The four reads are asynchronous. Their callbacks arrive later, in no fixed order,
            // after onPreExecute has returned.
            super.onPreExecute();
        }
    }

    /**
     * Called by the vision board success and failure listeners when their shared counter equals
     * the expected count, which ends the sync screen.
     */
    public static final void returnToMain(GetSyncedDataActivity activity) {
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, 32768 FLAG_ACTIVITY_CLEAR_TASK and 268435456
        // FLAG_ACTIVITY_NEW_TASK, which CLEAR_TASK needs, so the back stack is cleared and
        // MainActivity opens as a fresh task.
        Intent addFlags = new Intent(activity.getBaseContext(), MainActivity.class).addFlags(67108864).addFlags(32768).addFlags(268435456);
        activity.startActivity(addFlags);
    }

    /**
     * Static accessor that the inner and listener classes use to read the auth instance set in
     * onCreate.
     */
    public static final FirebaseAuth getAuth(GetSyncedDataActivity activity) {
        return activity.auth;
    }

    /**
     * The first call for an ID looks the view up and stores it, and later calls return the stored
     * view. A null result is stored too, but a null from the map falls through, so the lookup is
     * simply repeated next time.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public final SQLiteDatabase getDatabase() {
        // Holds the writable connection opened in onCreate, or null if onCreate has not run yet.
        return this.database;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, getIntent());
        if (requestCode == this.requestCode) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // database and auth are set before any click listener is attached, because the handlers
        // and SyncTask read them.
        setContentView(R.layout.activity_get_synced_data);
        dbHelper = new AppDatabaseHelper(this);
        database = dbHelper.getWritableDatabase();
        auth = FirebaseAuth.getInstance();
        ((TextView) findViewCached(R.id.tvForgotPassword)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String email = ((EditText) GetSyncedDataActivity.this.findViewCached(R.id.etEmail)).getText().toString();
                // The only checks are non-empty and containing '@'. For example, "a@b" and even
                // "@" pass, while "abc" gets the error toast.
                if (email.length() > 0 && StringsKt.contains(email, '@', false)) {
                    // Toast duration 0 is LENGTH_SHORT and 1 is LENGTH_LONG throughout this class.
                    Toast.makeText(GetSyncedDataActivity.this.getBaseContext(), "Please wait...", 0).show();
                    FirebaseAuth firebaseAuth = GetSyncedDataActivity.getAuth(GetSyncedDataActivity.this);
                    // Sends a password reset e-mail to the entered address
                    Task<Void> task = firebaseAuth.sendPasswordResetEmail(email);
                    OnSuccessListener<Void> successListener = new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            Toast.makeText(GetSyncedDataActivity.this.getBaseContext(),
                                    "Password reset link has been sent. Check your email.", 1).show();
                        }
                    };
                    // Success and failure callbacks both run on the main thread, and both show toasts.
                    task.addOnSuccessListener(successListener);
                    task.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public final void onFailure(Exception exception) {
                            Toast.makeText(GetSyncedDataActivity.this.getBaseContext(),
                                    new StringBuilder("Error : ").append(exception.getMessage()).append(' ').toString(), 1).show();
                        }
                    });
                } else {
                    Toast.makeText(GetSyncedDataActivity.this.getBaseContext(), "Please enter a valid email", 0).show();
                }
            }
        });
        int sdkInt = Build.VERSION.SDK_INT;
        // Runtime permission checks exist from API 23. On older versions both storage permissions
        // are granted at install and these blocks are skipped. A result of 0 is
        // PERMISSION_GRANTED.
        if (sdkInt >= 23) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                Timber.i("Permission is granted");
            } else {
                Toast.makeText(getBaseContext(), "Permission is required in order to sync vision board", 1).show();
                // Both requests use request code 1. A toast explains only the write request; the
                // read request below is made without one.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        }
        if (sdkInt >= 23) {
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
                Timber.i("Permission is granted");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
            }
        }
        ((Button) findViewCached(R.id.signInButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Button button = (Button) GetSyncedDataActivity.this.findViewCached(R.id.signInButton);
                // 8 is View.GONE, so the button disappears while the progress bar shows, and a
                // second tap cannot start another sign-in.
                button.setVisibility(8);
                ProgressBar progressBar = (ProgressBar) GetSyncedDataActivity.this.findViewCached(R.id.progressBar);
                progressBar.setVisibility(0);
                Toast.makeText(GetSyncedDataActivity.this.getBaseContext(), "Signing you in...", 1).show();
                GetSyncedDataActivity activity = GetSyncedDataActivity.this;
                String email = ((EditText) activity.findViewCached(R.id.etEmail)).getText().toString();
                String password = ((EditText) GetSyncedDataActivity.this.findViewCached(R.id.etPassword)).getText().toString();
                FirebaseAuth firebaseAuth = activity.auth;
                Task<AuthResult> task = firebaseAuth.signInWithEmailAndPassword(email, password);
                SignInCompleteListener<AuthResult> completeListener = new SignInCompleteListener<>(activity);
                // The completion listener runs on the main thread, tied to the activity's
                // lifecycle, and reports the sign-in result through SignInCompleteListener.
                task.addOnCompleteListener(activity, completeListener);
                // Activity-scoped listeners are removed when the activity stops, so a result that
                // arrives after that is not delivered to them.
                task.addOnFailureListener(activity, new SignInFailureListener(activity));
            }
        });
    }
}
