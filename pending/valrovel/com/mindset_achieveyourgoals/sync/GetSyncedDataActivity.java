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
import app.core.common.db.DatabaseHelper;
import app.core.common.model.Goal;
import app.core.common.model.ProfileData;
import app.core.common.sync.SignInCompleteListener;
import app.core.common.sync.SignInFailureListener;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.firebase.auth.FirebaseAuth;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.R;

import n.b.c.h;

import o.b.b.a.a.y.b.o0;
import o.b.b.a.c.m.l.i;
import o.b.b.a.f.h.ah;
import o.b.b.a.f.h.mi;
import o.b.b.a.f.h.uf;
import o.b.b.a.f.h.wg;
import o.b.b.a.i.a0;
import o.b.b.a.i.e;
import o.b.b.a.i.f;
import o.b.b.a.i.j;
import o.b.b.a.i.r;
import o.b.d.o.q_2;
import o.b.d.o.v0;
import o.b.d.q.l_2;
import o.b.d.q.n_2;
import o.b.d.q.p_2;
import o.b.d.q.t.r0;

import p.s.d;

/**
 * Screen that signs a user in and restores their backed-up profile, affirmations, achieved goals
 * and vision board from the remote database into the local SQLite tables.
 */
public final class GetSyncedDataActivity extends h {
    public HashMap viewCache;

    public DatabaseHelper dbHelper;
    public SQLiteDatabase database;
    public ProfileData profileData;
    public ArrayList<String> affirmations = new ArrayList<>();
    public FirebaseAuth auth;
    public ArrayList<String> achievedGoals = new ArrayList<>();
    public ArrayList<VisionBoardItem> visionBoards = new ArrayList<>();
    public final int requestCode = 1;

    /**
     * Restore job: all of the real work happens in onPreExecute on the UI thread; doInBackground
     * does nothing and returns 1.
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
            // Setting visibility 0 (View.VISIBLE) shows the spinner while the remote reads are in
            // flight.
            ProgressBar progressBar = (ProgressBar) GetSyncedDataActivity.this.findViewCached(R.id.progressBar);
            progressBar.setVisibility(0);
            // Profile, affirmation and vision board rows are wiped before the reads are registered
            // so restored rows don't pile up on old ones; achieved_goal_table is not cleared here,
            // so a repeated restore adds its rows again.
            GetSyncedDataActivity.this.getDatabase().delete("profile_table", null, null);
            GetSyncedDataActivity.this.getDatabase().delete("affirmation_table", null, null);
            GetSyncedDataActivity.this.getDatabase().delete("vision_board_table", null, null);
            o.b.d.q.h firebaseDatabase = o.b.d.q.h.a();
            o.b.d.q.e backUpData = firebaseDatabase.b().c("backUpData");
            // Assumes a signed-in user is present; the per-user branch under backUpData is keyed
            // by that user's id.
            q_2 currentUser = GetSyncedDataActivity.getAuth(GetSyncedDataActivity.this).f;
            o.b.d.q.e userData = backUpData.c(currentUser.N());
            n_2 profileQuery = userData.c("profile");
            p_2 profileListener = new p_2() {
                @Override
                public void a(o.b.d.q.b error) {
                }

                @Override
                public void b(o.b.d.q.a snapshot) {
                    // The snapshot is converted to ProfileData on the calling thread, and the
                    // insert thread then reads the field, not a local copy, so a later callback
                    // can replace what it sees.
                    GetSyncedDataActivity.this.profileData = o.b.d.q.t.y0.o.a.b(snapshot.a_4.g.getValue(), ProfileData.class);
                    Context baseContext = GetSyncedDataActivity.this.getBaseContext();
                    SQLiteDatabase writableDatabase = new DatabaseHelper(baseContext).getWritableDatabase();
                    // Each stored goal becomes one profile_table row with its streak reset to "0"
                    // and the profile-wide start date and days done copied onto every row; an
                    // empty goal list writes nothing.
                    Runnable insertTask = new Runnable() {
                        @Override
                        public final void run() {
                            ProfileData data = GetSyncedDataActivity.this.profileData;
                            List<Goal> goals = data.a;
                            for (Goal goal : goals) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("goal", goal.a);
                                contentValues.put("goal_plan", goal.b);
                                contentValues.put("streak", "0");
                                contentValues.put("goal_date_started", GetSyncedDataActivity.this.profileData.c);
                                contentValues.put("days_done", GetSyncedDataActivity.this.profileData.b);
                                String message = "Data added to local database successfully "
                                        + writableDatabase.insert("profile_table", null, contentValues);
                                q.a.a.d.f(message, new Object[0]);
                            }
                            // This thread owns its own helper and connection and closes it once
                            // the loop ends.
                            writableDatabase.close();
                        }
                    };
                    new Thread(insertTask).start();
                }
            };
            // The profile listener is wrapped before registration; the others are registered directly
            profileQuery.a(new r0(profileQuery.a_4, new l_2(profileQuery, profileListener), profileQuery.b()));
            n_2 affirmationsQuery = userData.c("affirmations");
            AffirmationsListener affirmationsListener = new AffirmationsListener(this);
            affirmationsQuery.a(new r0(affirmationsQuery.a_4, affirmationsListener, affirmationsQuery.b()));
            n_2 achievedGoalsQuery = userData.c("achievedGoals");
            AchievedGoalsListener achievedGoalsListener = new AchievedGoalsListener(this);
            achievedGoalsQuery.a(new r0(achievedGoalsQuery.a_4, achievedGoalsListener, achievedGoalsQuery.b()));
            n_2 visionBoardQuery = userData.c("visionBoard");
            VisionBoardListener visionBoardListener = new VisionBoardListener(this);
            visionBoardQuery.a(new r0(visionBoardQuery.a_4, visionBoardListener, visionBoardQuery.b()));
            super.onPreExecute();
        }
    }

    public static final void returnToMain(GetSyncedDataActivity activity) {
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 32768 is FLAG_ACTIVITY_CLEAR_TASK, so the back
        // stack is cleared and MainActivity opens as a fresh task.
        Intent addFlags = new Intent(activity.getBaseContext(), MainActivity.class).addFlags(67108864).addFlags(32768);
        activity.startActivity(addFlags);
    }

    public static final FirebaseAuth getAuth(GetSyncedDataActivity activity) {
        return activity.auth;
    }

    /**
     * Lazy per-id cache of views. A null lookup result is stored too, but a stored null is not
     * returned, so the next call for that id searches the layout again.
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
        return this.database;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The incoming intent argument is replaced by the activity's own launch intent when passed
        // to super.
        super.onActivityResult(requestCode, resultCode, getIntent());
        if (requestCode == this.requestCode) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_get_synced_data);
        dbHelper = new DatabaseHelper(this);
        database = dbHelper.getWritableDatabase();
        auth = FirebaseAuth.getInstance();
        ((TextView) findViewCached(R.id.tvForgotPassword)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String email = ((EditText) GetSyncedDataActivity.this.findViewCached(R.id.etEmail)).getText().toString();
                // Only a non-empty address containing '@' counts as valid; anything else gets the
                // toast in the else branch.
                if (email.length() > 0 && d.a(email, '@', false, 2)) {
                    Toast.makeText(GetSyncedDataActivity.this.getBaseContext(), "Please wait...", 0).show();
                    FirebaseAuth firebaseAuth = GetSyncedDataActivity.getAuth(GetSyncedDataActivity.this);
                    o0.f(email);
                    o0.f(email);
                    // Sends a password reset e-mail to the entered address
                    o.b.d.o.a settings = new o.b.d.o.a(new o.b.d.o.a.a_2());
                    // Request settings for the reset e-mail; the field is set to 1 both before and
                    // after the auth fields are read.
                    settings.o_3 = 1;
                    uf api = firebaseAuth.e;
                    o.b.d.d firebaseApp = firebaseAuth.a;
                    String authSetting = firebaseAuth.i;
                    settings.o_3 = 1;
                    mi request = new wg(email, settings, authSetting, "sendPasswordResetEmail");
                    request.d(firebaseApp);
                    o.b.b.a.i.h task = api.b(request);
                    f successListener = new f() {
                        @Override
                        public void b(Object result) {
                            Toast.makeText(GetSyncedDataActivity.this.getBaseContext(),
                                    "Password reset link has been sent. Check your email.", 1).show();
                        }
                    };
                    a0 taskImpl = (a0) task;
                    // Success and failure callbacks both run on the executor in j.a, and both show
                    // toasts.
                    Executor executor = j.a;
                    taskImpl.e(executor, successListener);
                    taskImpl.c(executor, new e() {
                        @Override
                        public final void e(Exception exception) {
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
        // Runtime permission checks only apply from API 23; older versions grant them at install
        // time. Both requests use code 1, the same value as the requestCode field.
        if (sdkInt >= 23) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                q.a.a.d.i("Permission is granted", new Object[0]);
            } else {
                Toast.makeText(getBaseContext(), "Permission is required in order to sync vision board", 1).show();
                n.i.b.a.d(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        }
        if (sdkInt >= 23) {
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
                q.a.a.d.i("Permission is granted", new Object[0]);
            } else {
                n.i.b.a.d(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
            }
        }
        ((Button) findViewCached(R.id.signInButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Button button = (Button) GetSyncedDataActivity.this.findViewCached(R.id.signInButton);
                // 8 is View.GONE, which hides the button so sign-in can't be started twice while
                // the spinner shows.
                button.setVisibility(8);
                ProgressBar progressBar = (ProgressBar) GetSyncedDataActivity.this.findViewCached(R.id.progressBar);
                progressBar.setVisibility(0);
                Toast.makeText(GetSyncedDataActivity.this.getBaseContext(), "Signing you in...", 1).show();
                GetSyncedDataActivity activity = GetSyncedDataActivity.this;
                String email = ((EditText) activity.findViewCached(R.id.etEmail)).getText().toString();
                String password = ((EditText) GetSyncedDataActivity.this.findViewCached(R.id.etPassword)).getText().toString();
                FirebaseAuth firebaseAuth = activity.auth;
                // Called on the e-mail and the password before the sign-in request is built, as
                // the reset flow does with the e-mail.
                o0.f(email);
                o0.f(password);
                uf api = firebaseAuth.e;
                o.b.d.d firebaseApp = firebaseAuth.a;
                String authSetting = firebaseAuth.i;
                v0 resultCallback = new v0(firebaseAuth);
                mi request = new ah(email, password, authSetting);
                request.d(firebaseApp);
                request.f(resultCallback);
                o.b.b.a.i.h task = api.b(request);
                SignInCompleteListener completeListener = new SignInCompleteListener<>(activity);
                a0 taskImpl = (a0) task;
                Executor executor;
                // The completion listener runs on the executor in j.a and reports the sign-in
                // result through SignInCompleteListener.
                r completion = new r<>(executor = j.a, completeListener);
                taskImpl.b_3.b(completion);
                // Completion listener is tied to the activity's lifecycle
                i lifecycleFragment = LifecycleCallback.b(new o.b.b.a.c.m.l.h(activity));
                // One stop callback is shared per lifecycle fragment; it is fetched by tag and
                // created only when none exists yet.
                a0.a stopCallback = lifecycleFragment.e("TaskOnStopCallback", a0.a.class);
                if (stopCallback == null) {
                    stopCallback = new a0.a(lifecycleFragment);
                }
                // The list is guarded by its own lock, and the completion is held through a
                // WeakReference so the registration alone doesn't keep it alive.
                synchronized (stopCallback.b) {
                    stopCallback.b.add(new WeakReference(completion));
                }
                taskImpl.q();
                // Failures go to a separate listener; the completion listener added above is still
                // called as well.
                taskImpl.c(executor, new SignInFailureListener(activity));
            }
        });
    }
}
