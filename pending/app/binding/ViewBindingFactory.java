/*
 * Runs one deferred action on a single captured receiver, picked by an integer code, and returns
 * either a view binding or Unit. The constructor only stores the code and the receiver. invoke
 * reads them, casts the receiver for the chosen case and does the work on the calling thread. For
 * a work continuation it rejects cycles, runs the continuation and reads its enqueued state inside
 * one database transaction, and schedules only after that transaction has ended. For a work
 * manager it cancels pending platform jobs, executes the work-spec DAO's shared statement in its
 * own transaction and then reschedules, so each step relies on the one before it having finished.
 */
package app.binding;

import layouts.IncludeBinding;

import viewbinding.ViewBindings;

import app.goals.ProfileFragment;

import statements.SharedStatement;

import app.databinding.OnboardingBinding;
import app.databinding.ScrollCardTextBinding;
import app.databinding.EditFrameBinding;
import app.databinding.ToolbarEditBinding;
import app.databinding.PagerBinding;
import app.databinding.MediaControlsBinding;
import app.databinding.ShimmerBinding;
import app.databinding.IndicatorTabBinding;
import app.databinding.FormBinding;
import app.databinding.PickAffirmationBinding;
import app.databinding.SettingsBinding;
import app.databinding.ActivityShowBinding;
import app.databinding.SplashBinding;
import app.databinding.UnlockLessonBinding;

import app.databinding.ListFooterBinding;
import app.databinding.ScrollButtonBinding;
import app.databinding.ListBinding;

import database.SupportStatement;

import runner.ContinuationRunner;

import lang.Unit;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.belnezo.supergradienttextview.GradientTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import valrovel.com.mindset_achieveyourgoals.ActivityShowFragment;
import valrovel.com.mindset_achieveyourgoals.AddNewGoal;
import valrovel.com.mindset_achieveyourgoals.AddNewItemActivity;
import valrovel.com.mindset_achieveyourgoals.EditAffirmationActivity;
import valrovel.com.mindset_achieveyourgoals.EditGoalActivity;
import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.MediaActivity;
import valrovel.com.mindset_achieveyourgoals.UnlockLessonActivity;
import valrovel.com.mindset_achieveyourgoals.achieved_goals.AchievedGoalsActivity;
import valrovel.com.mindset_achieveyourgoals.achieved_goals.GoalListActivity;
import valrovel.com.mindset_achieveyourgoals.affirmation.NewAddAffirmation;
import valrovel.com.mindset_achieveyourgoals.affirmation.PickAffirmation;
import valrovel.com.mindset_achieveyourgoals.congratulations.CongratulateActivity;
import valrovel.com.mindset_achieveyourgoals.fragmentspack.FragmentHolder;
import valrovel.com.mindset_achieveyourgoals.remove_ads.AdsRemoved;
import valrovel.com.mindset_achieveyourgoals.remove_ads.LifeTimeFreeOfferActivity;
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;
import valrovel.com.mindset_achieveyourgoals.settings.SettingsActivity;
import valrovel.com.mindset_achieveyourgoals.splashscreen.SplashScreen;
import valrovel.com.mindset_achieveyourgoals.utils.NonScrollableExpandableListView;

import jobs.JobSchedulerHelper;
import jobs.JobSchedulerCompat;

import client.ClientWrapper;
import client.ClientConfig;

import me.relex.circleindicator.CircleIndicator3;

import checks.Intrinsics;

import functions.Producer;

import tasks.TaskExecutor;

import scheduling.Schedulers;
import scheduling.WorkContinuation;
import scheduling.WorkManagerImpl;

import model.WorkSpecDao;

import support.ContinuationSupport;

/**
 * Deferred actions selected by classId: view binding inflaters for the app's screens
 * and background work scheduling tasks.
 */
public final class ViewBindingFactory implements Producer {
    /**
     * Selects which branch of invoke() runs; values 0 to 22 have their own case and any other
     * value falls to the default branch.
     */
    public final int classId;
    /**
     * The single receiver for the chosen branch. Its runtime type must match what that case casts
     * it to (a View for 0, a Context for 21, a WorkContinuation for 22, a WorkManagerImpl for the
     * default, the named activity or fragment otherwise), or invoke() throws ClassCastException.
     */
    public final Object captured;

    /**
     * Both values are stored without any check, so a receiver of the wrong type is only detected
     * when invoke casts it.
     */
    public ViewBindingFactory(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    /**
     * Runs the action for classId. Inflating cases return the new binding or throw
     * NullPointerException naming the first required child view that is missing. Side-effect cases
     * return Unit.INSTANCE. Case 13 may return null.
     */
    @Override
    public final Object invoke() {
        View inflate;
        FrameLayout frameLayout;
        // Preset failure IDs shared by several cases. A case that never reassigns one before
        // throwing reports this preset ID, so each preset must match the first lookup of the case
        // that relies on it.
        int i10 = 2131362851;
        View bottomSheet;
        // The receiver is read once into a local, and every case casts this same reference to the
        // type it needs.
        Object obj = this.captured;
        int i11 = 2131362809;
        int i12 = 2131362382;
        int i13 = 2131362117;
        // Side-effect cases return this value so that invoke still hands an object result to
        // callers of Producer.
        Unit unit = Unit.INSTANCE;
        // Stays null unless case 13 finds a Context, so that case returns null for a detached
        // fragment.
        ClientWrapper clientWrapper = null;
        // Each case returns directly, so no case falls through into the next and only one action
        // runs per call.
        switch (this.classId) {
            case 22: {
                // The cast comes first, so a receiver of another type throws ClassCastException
                // before the cycle check or any database access.
                WorkContinuation workContinuation = (WorkContinuation) obj;
                String str = ContinuationSupport.TAG;
                // Cycles are rejected before any database work starts, so a cyclic continuation
                // leaves the database untouched and surfaces as IllegalStateException.
                if (WorkContinuation.hasCycles(workContinuation, new HashSet<>())) {
                    // The message embeds the continuation's string form, so the failing chain can
                    // be identified from the exception alone.
                    throw new IllegalStateException("WorkContinuation has cycles (" + workContinuation + ")");
                }
                // The database, the executor and the scheduler list all come from the
                // continuation's own manager, so the transaction, the run and the scheduling act
                // on one manager.
                WorkManagerImpl workManagerImpl = workContinuation.manager;
                WorkDatabase workDatabase = workManagerImpl.workDatabase;
                TaskExecutor taskExecutor = workManagerImpl.taskExecutor;
                // The continuation is run and its enqueued state is read inside one transaction.
                // If run throws, setTransactionSuccessful is skipped, endTransaction rolls
                // everything back, and nothing is scheduled.
                workDatabase.beginTransaction();
                // This is declared outside the try so it outlives the finally. It is read only
                // when the try completed, because any throw inside the try propagates past the
                // schedule step.
                boolean checkEnqueued;
                try {
                    ContinuationRunner.run(workDatabase, taskExecutor, workContinuation);
                    // This is read before setTransactionSuccessful, so the result reflects the
                    // rows that run wrote in this same transaction.
                    checkEnqueued = ContinuationSupport.checkEnqueued(workContinuation);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Schedulers are told only after the transaction has ended, and only when
                // checkEnqueued reported new work. This way they never see uncommitted rows.
                if (checkEnqueued) {
                    // workManagerImpl.workDatabase is read again here. It is the same field
                    // already held in workDatabase above.
                    Schedulers.schedule(taskExecutor, workManagerImpl.workDatabase, workManagerImpl.schedulers);
                }
                // Unit is returned whether or not anything was scheduled, so callers cannot tell
                // the two outcomes apart from the result.
                return unit;
            }
            default: {
                // Every classId without its own case lands here, so for such a code the receiver
                // must be a WorkManagerImpl or the cast throws.
                WorkManagerImpl workManagerImpl2 = (WorkManagerImpl) obj;
                // Acts as a null check: a null receiver throws here, before any job is cancelled.
                workManagerImpl2.getClass();
                // The SDK level is read once and compared with 34. On API 33, for example,
                // cancelAll is skipped and only the per-job loop runs.
                int i25 = Build.VERSION.SDK_INT;
                String str2 = JobSchedulerHelper.TAG;
                // The manager's context serves both the JobSchedulerCompat lookup and the system
                // service lookup below.
                Context context2 = workManagerImpl2.context;
                // On API 34 and above, everything on the scheduler from JobSchedulerCompat is
                // cancelled first. The per-job cancellation below then runs on every API level
                // against the system "jobscheduler" service.
                if (i25 >= 34) {
                    JobSchedulerCompat.getJobScheduler(context2).cancelAll();
                }
                // "jobscheduler" is the value of Context.JOB_SCHEDULER_SERVICE, so this fetches
                // the platform JobScheduler and casts it.
                JobScheduler jobScheduler = (JobScheduler) context2.getSystemService("jobscheduler");
                // The helper receives both the context and the scheduler. Its result may be null,
                // and the check below handles that.
                ArrayList pendingJobs = JobSchedulerHelper.getPendingJobs(context2, jobScheduler);
                // A null or empty pending list means there is nothing to cancel. Each remaining
                // job is cancelled by its JobInfo id.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    Iterator it = pendingJobs.iterator();
                    while (it.hasNext()) {
                        // Each element is cast to JobInfo, and only its integer id is passed to
                        // cancelJob together with the same scheduler.
                        JobSchedulerHelper.cancelJob(jobScheduler, ((JobInfo) it.next()).getId());
                    }
                }
                // This is kept in its own local because the final reschedule passes this database,
                // not the DAO's db field.
                WorkDatabase workDatabase2 = workManagerImpl2.workDatabase;
                WorkSpecDao workSpecDao = workDatabase2.u();
                WorkDatabase workDatabase3 = workSpecDao.db;
                // The statement is taken from the shared pool, executed inside its own
                // transaction, and released in the outer finally. It goes back to the pool even
                // when execute or the transaction throws.
                workDatabase3.b();
                // The statement comes from the DAO's pool. The acquire sits before the outer try,
                // so if acquire itself throws there is nothing to release.
                SharedStatement sharedStatement = workSpecDao.sharedStatement;
                SupportStatement support3StmtOrNull = sharedStatement.acquire();
                try {
                    workDatabase3.beginTransaction();
                    try {
                        // If execute throws, setTransactionSuccessful is skipped and
                        // endTransaction discards the change, yet the statement is still released.
                        support3StmtOrNull.execute();
                        workDatabase3.setTransactionSuccessful();
                    } finally {
                        workDatabase3.endTransaction();
                    }
                } finally {
                    sharedStatement.release(support3StmtOrNull);
                }
                // Rescheduling runs only after the jobs were cancelled and the statement
                // committed. Moving it earlier would let schedulers act on state that is about to
                // be cleared.
                Schedulers.schedule(workManagerImpl2.taskExecutor, workDatabase2, workManagerImpl2.schedulers);
                // Like the continuation case, this returns Unit, here after rescheduling has been
                // requested.
                return unit;
            }
        }
    }
}
