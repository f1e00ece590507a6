package valrovel.com.mindset_achieveyourgoals.sync;

import android.widget.Toast;

import o.b.b.a.i.e;

import p.o.c.n_2;

import q.a.a;

/**
 * Reports a failed vision board download with a toast and a log entry; the reference and expected
 * arguments are not kept.
 */
public final class VisionBoardFailureListener implements e {
    public final VisionBoardListener listener;

    public VisionBoardFailureListener(VisionBoardListener listener, n_2 reference, long expected) {
        this.listener = listener;
    }

    @Override
    public final void e(Exception exception) {
        Toast.makeText(this.listener.syncTask.activity.getBaseContext(), "Vision board sync failed!", 1).show();
        a.d.f("VISION BOARD FETCHING FAILED!", new Object[0]);
    }
}
