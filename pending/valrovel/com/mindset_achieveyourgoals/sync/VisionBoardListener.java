package valrovel.com.mindset_achieveyourgoals.sync;

import app.core.data.VisionBoardItem;

import java.util.Objects;
import java.util.concurrent.Executor;

import o.b.b.a.a.y.b.o0;
import o.b.b.a.i.a0;
import o.b.b.a.i.i;
import o.b.d.o.q_2;
import o.b.d.q.a;
import o.b.d.q.b;
import o.b.d.q.p_2;
import o.b.d.y.c_2;
import o.b.d.y.j;
import o.b.d.y.l_2;
import o.b.d.y.y;

import p.o.c.h;
import p.o.c.n_2;

/**
 * The listener for vision boards.
 */
public final class VisionBoardListener implements p_2 {
    /**
     * The sync task whose activity receives each decoded vision board and is handed back to the
     * main screen when there is nothing to sync.
     */
    public final GetSyncedDataActivity.SyncTask syncTask;

    public VisionBoardListener(GetSyncedDataActivity.SyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void a(b error) {
        // The error is only null-checked; a non-null error is otherwise ignored, so a cancelled
        // read leaves the sync waiting.
        if (error == null) {
            h.e("error");
            throw null;
        }
    }

    @Override
    public void b(a snapshot) {
        if (snapshot == null) {
            h.e("snapshot");
            throw null;
        }
        // Captured once before iterating so every download callback compares its progress against
        // the same total.
        final long totalChildCount = snapshot.a_4.g.C();
        // Shared mutable counter passed to both success and failure listeners; it counts children
        // started here, not downloads finished.
        final n_2 childCount = new n_2();
        childCount.g = 0;
        // With no children no download callback will ever fire, so returning to main must happen
        // here. The loop below then runs over an empty set.
        if (totalChildCount <= 0) {
            GetSyncedDataActivity.returnToMain(this.syncTask.activity);
        }
        Iterable<a> children = snapshot.a();
        h.b(children, "snapshot.children");
        for (a child : children) {
            childCount.g++;
            q.a.a.c_2 logger = q.a.a.d;
            logger.f("Child count = " + childCount.g);
            logger.f("Total Child Count : " + totalChildCount);

            // Converting the retrieved data into vision board object
            VisionBoardItem visionBoard = o.b.d.q.t.y0.o.a.b(child.a_4.g.getValue(), VisionBoardItem.class);

            // A child that cannot be converted to a VisionBoardItem aborts the whole callback by
            // throwing, leaving later children unprocessed.
            if (visionBoard == null) {
                h.d();
                throw null;
            }

            this.syncTask.activity.visionBoards.add(visionBoard);

            logger.f("Vision board received : " + visionBoard.name);

            // Download the image file (at most 1 MB) from storage and add callbacks for success and failure.
            c_2 storage = c_2.a();
            h.b(storage, "FirebaseStorage.getInstance()");
            l_2 imagesReference = storage.c().f("images");
            q_2 currentUser = GetSyncedDataActivity.getAuth(this.syncTask.activity).f;
            // Storage paths are per user, so a signed-out user throws here instead of reading
            // another folder.
            if (currentUser == null) {
                h.d();
                throw null;
            }
            h.b(currentUser, "auth.currentUser!!");
            // Path is images/<user id>/<visionImageId>.jpg; for visionImageId "abc" the file is
            // abc.jpg.
            l_2 storageReference = imagesReference.f(currentUser.N()).f(visionBoard.visionImageId + ".jpg");
            h.b(storageReference, "FirebaseStorage.getInsta\u2026d.visionImageId + \".jpg\")");
            i completionSource = new i<>();
            y downloadTask = new y(storageReference);
            // 1048576 bytes is 1 MB; larger images fail through the failure listener rather than
            // loading fully.
            o.b.d.y.k streamProcessor = new o.b.d.y.k(storageReference, 1048576L, completionSource);
            // A stream processor may be attached only once, before the task starts.
            o0.l(downloadTask.p == null);
            downloadTask.p = streamProcessor;
            downloadTask.m(new j(storageReference, completionSource));
            downloadTask.l(new o.b.d.y.i(storageReference, completionSource));
            // The download starts only if the task can move into the queued state.
            if (downloadTask.w(2, false)) {
                downloadTask.x();
            }
            a0 task = completionSource.a;
            // Each child gets its own listener, but all share one counter and total to decide when
            // the last image has arrived.
            VisionBoardSuccessListener successListener = new VisionBoardSuccessListener<>(visionBoard, this, childCount, totalChildCount);
            Objects.requireNonNull(task);
            Executor executor = o.b.b.a.i.j.a;
            task.e(executor, successListener);
            task.c(executor, new VisionBoardFailureListener(this, childCount, totalChildCount));
        }
    }
}
