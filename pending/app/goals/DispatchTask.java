/*
 * Carries one callback as a Runnable, chosen by an integer kind and applied to two captured
 * objects, so many unrelated steps can be posted to an executor or handler through one type. The
 * constructor only stores the pair. run switches on kind, casts first and second to the types that
 * kind needs and performs a single step. Most kinds forward one value to every listener in a
 * collection, swap or release a resource, or signal completion to a waiting party such as an
 * executor, a latch or the job scheduler. The task keeps no state beyond its three final fields,
 * so any locking belongs to the objects it is handed.
 */
package app.goals;

import B1.a1_2;
import B1.o0_2;

import app.database.DbHandler;
import app.onboarding.VisionCard;
import app.pages.PageFragment;
import app.purchases.PurchaseHandler;

import L0.A_2;

import N5.u0_2;

import O1.y_2;

import android.app.job.JobParameters;
import android.content.Context;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.work.impl.WorkDatabase;

import com.android.billingclient.api.Purchase;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.d2_2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import w0.r0_2;

import x5.C_2;

import n7.Intrinsics;

/* The merged library kinds of DispatchTask (media3, WorkManager, datatransport, youtube-player, ...), moved aside: the app reaches only kinds 0 and 2, which stay in DispatchTask. */
public final class DispatchTask implements Runnable {
    /**
     * This picks the branch of run. A kind with no case of its own reaches the default branch,
     * which expects a JobInfoSchedulerService and its JobParameters.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The meaning and type of first and second depend wholly on kind; each branch casts them, so a
     * mismatched pair fails with ClassCastException when run.
     */
    public DispatchTask(Object first, int kind, Object second) {
        // The parameters come in the order first, kind, second, which differs from the field
        // order, so callers place the kind in the middle.
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                {
                    // Here first is the command and second the executor. Kind 11 expects the same
                    // two objects the other way round.
                    Runnable command = (Runnable) first;
                    Intrinsics.e(command, "$command");
                    y_2 executor = (y_2) second;
                    Intrinsics.e(executor, "this$0");
                    // The finally block runs executor.a() even when the command throws, so the
                    // executor always gets the signal after the task.
                    try {
                        command.run();
                    } finally {
                        executor.a();
                    }
                    return;
                }
            case 3:
                {
                    F0.l listener = (F0.l) first;
                    listener.getClass();
                    int ignored = z0.t_2.a;
                    D0.v_2 player = listener.b.a;
                    // The value from second is stored on the player before the event built from it
                    // is passed to player.X.f, so the field already holds it during that call.
                    r0_2 value = player.R0 = (r0_2) second;
                    D0.r_2 event = new D0.r_2(value);
                    player.X.f(25, event);
                    return;
                }
            case 4:
                {
                    F0.l listener = (F0.l) first;
                    D0.f_2 counters = (D0.f_2) second;
                    listener.getClass();
                    synchronized (counters) {}
                    D0.s_2 owner = listener.b;
                    int ignored = z0.t_2.a;
                    E0.e_2 collector = owner.a.d0;
                    E0.a_2 eventTime = collector.U((A_2) collector.O.Q);
                    collector.Z(eventTime, 1020, new o0_2(eventTime, counters));
                    return;
                }
            case 5:
                {
                    R0.l view = (R0.l) first;
                    SurfaceTexture oldTexture = view.R;
                    Surface oldSurface = view.S;
                    SurfaceTexture newTexture;
                    // The new surface is installed and sent to every target before the old texture
                    // and surface are released, so no target is left holding a released surface.
                    Surface newSurface = new Surface(newTexture = (SurfaceTexture) second);
                    view.R = newTexture;
                    view.S = newSurface;
                    // A CopyOnWriteArrayList lets targets be added or removed during this loop
                    // without ConcurrentModificationException.
                    for (D0.s_2 target : (CopyOnWriteArrayList<D0.s_2>) view.a) {
                        target.a.i1(newSurface);
                    }
                    // The old texture and surface can be null, for instance when none was
                    // installed before, and are then simply not released.
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
            case 6:
                {
                    R5.b_2 sender = (R5.b_2) first;
                    sender.getClass();
                    // Any failure while scheduling is swallowed so that the latch below is always
                    // counted down and a waiting thread is not blocked forever.
                    try {
                        D2.i_2 transport = sender.h;
                        q3.c_2 priority = q3.c_2.HIGHEST;
                        // The transport context is derived with HIGHEST priority before it is
                        // passed on.
                        t3.i_2 transportContext = ((t3.i_2) transport.M).b(priority);
                        t3.o_2.a().d.a(transportContext, 1);
                    } catch (Exception e) {}
                    ((CountDownLatch) second).countDown();
                    return;
                }
            case 7:
                ((PurchaseHandler) first).handlePurchase((Purchase) second);
                return;
            case 8:
                {
                    f.y_2 callback = (f.y_2) second;
                    int ignored = ComponentActivity.e0;
                    ComponentActivity activity = (ComponentActivity) first;
                    activity.getClass();
                    f.f_2 observer = new f.f_2(callback, activity);
                    activity.a_3.a(observer);
                    return;
                }
            case 9:
                {
                    h2.d_2 processor = (h2.d_2) first;
                    p2.i_2 id = (p2.i_2) second;
                    // Listeners are notified while holding processor.k, so nothing that takes the
                    // same lock can change the listener list during the loop.
                    synchronized (processor.k) {
                        for (h2.b_2 listener : (ArrayList<h2.b_2>) processor.j) {
                            // Every listener receives the same id with false as the second
                            // argument, in list order.
                            listener.c(id, false);
                        }
                    }
                    return;
                }
            case 10:
                ((d2_2) ((a1_2) first).M).o((h2.i_2) second, 3);
                return;
            case 11:
                {
                    Runnable command = (Runnable) second;
                    y_2 executor = (y_2) first;
                    // getClass throws NullPointerException for a null executor before the command
                    // runs, so in that case the finally block is never reached.
                    executor.getClass();
                    try {
                        command.run();
                    } finally {
                        executor.a();
                    }
                    return;
                }
            case 12:
                // first is iterated in list order and second is cast again on every pass, so each
                // listener receives the same e field. An empty list does nothing.
                for (m2.a_2 listener : (List<m2.a_2>) first) {
                    listener.a(((n2.e_2) second).e);
                }
                return;
            case 13:
                {
                    // UUID.toString gives the canonical hyphenated form, and that text is handed
                    // on together with first.
                    String workId = ((UUID) second).toString();
                    Intrinsics.d(workId, "id.toString()");
                    u0_2.b((h2.s_2) first, workId);
                    return;
                }
            case 14:
                {
                    p2.o_2 dao = ((WorkDatabase) first).u();
                    dao.getClass();
                    // The query finds work tagged offline_ping_sender_work whose state is not 2, 3
                    // or 5; each id found is then passed on one at a time.
                    O1.t_2 query = O1.t_2.d(1,
                            "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
                    // SQLite parameters are numbered from 1, so this fills the single ? in the
                    // subquery with the tag.
                    query.f(1, "offline_ping_sender_work");
                    WorkDatabase database = dao.a;
                    database.b();
                    Cursor cursor = database.m(query, null);
                    ArrayList list;
                    try {
                        // The list is presized to the row count, so it does not grow while the ids
                        // are copied.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            list.add(cursor.getString(0));
                        }
                    } finally {
                        cursor.close();
                        // The cursor close and query.h() both run in the finally, even when
                        // reading a row throws.
                        query.h();
                    }
                    // All ids are gathered before any is handed on, so the cursor is already
                    // closed when u0_2.b runs. With no matching rows, nothing is passed.
                    for (String workId : (ArrayList<String>) list) {
                        u0_2.b((h2.s_2) second, workId);
                    }
                    return;
                }
            case 15:
                {
                    v6.h_2 bridge = (v6.h_2) first;
                    Intrinsics.e(bridge, "this$0");
                    Intrinsics.e((v6.a_2) second, "$playbackQuality");
                    z6.g_2 owner = bridge.a;
                    for (w6.a_2 listener : owner.getListeners()) {
                        v6.e_2 instance = owner.getInstance();
                        listener.getClass();
                        Intrinsics.e(instance, "youTubePlayer");
                    }
                    return;
                }
            case 16:
                {
                    v6.h_2 bridge = (v6.h_2) first;
                    Intrinsics.e(bridge, "this$0");
                    Intrinsics.e((v6.b_2) second, "$playbackRate");
                    z6.g_2 owner = bridge.a;
                    for (w6.a_2 listener : owner.getListeners()) {
                        v6.e_2 instance = owner.getInstance();
                        listener.getClass();
                        Intrinsics.e(instance, "youTubePlayer");
                    }
                    return;
                }
            case 17:
                {
                    v6.h_2 bridge = (v6.h_2) first;
                    Intrinsics.e(bridge, "this$0");
                    String videoId = (String) second;
                    Intrinsics.e(videoId, "$videoId");
                    z6.g_2 owner = bridge.a;
                    // getInstance is called once per listener, and each listener gets that
                    // instance together with the same videoId.
                    for (w6.a_2 listener : owner.getListeners()) {
                        listener.e(owner.getInstance(), videoId);
                    }
                    return;
                }
            case 18:
                {
                    v6.h_2 bridge = (v6.h_2) first;
                    Intrinsics.e(bridge, "this$0");
                    v6.c_2 playerError = (v6.c_2) second;
                    Intrinsics.e(playerError, "$playerError");
                    z6.g_2 owner = bridge.a;
                    for (w6.a_2 listener : owner.getListeners()) {
                        // Listeners are called in the order getListeners returns them, each with
                        // the owner's instance and the same error.
                        listener.b(owner.getInstance(), playerError);
                    }
                    return;
                }
            case 19:
                {
                    v6.h_2 bridge = (v6.h_2) first;
                    Intrinsics.e(bridge, "this$0");
                    v6.d_2 playerState = (v6.d_2) second;
                    Intrinsics.e(playerState, "$playerState");
                    z6.g_2 owner = bridge.a;
                    for (w6.a_2 listener : owner.getListeners()) {
                        // As in the error kind, every listener sees the same state object.
                        listener.d(owner.getInstance(), playerState);
                    }
                    return;
                }
            case 20:
                {
                    // The value is read from first once and then passed to second's a.
                    int value = ((z0.l) first).c();
                    ((O0.f_2) second).a(value);
                    return;
                }
            case 21:
                {
                    x5.o_2 future = (C_2) first;
                    // The delegate is typed as the Future interface here, so cancel(false) is the
                    // standard Future call.
                    Future delegate = (x5.w_2) second;
                    // The delegate is cancelled only when the outer future is already in the a_2
                    // state; the false argument lets a running delegate finish.
                    if (future.a instanceof x5.a_2) {
                        delegate.cancel(false);
                    }
                    return;
                }
            default:
                {
                    // jobFinished is the JobService call whose boolean is wantsReschedule, so
                    // passing false tells the system not to retry this job.
                    int ignored = JobInfoSchedulerService.a;
                    ((JobInfoSchedulerService) first).jobFinished((JobParameters) second, false);
                    return;
                }
        }
    }
}
