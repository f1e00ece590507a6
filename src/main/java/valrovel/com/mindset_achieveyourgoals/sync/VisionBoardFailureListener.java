package valrovel.com.mindset_achieveyourgoals.sync;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Ref;

import timber.log.Timber;

import android.widget.Toast;

/**
 * Reports a failed vision board download with a toast and a log entry; the reference and expected
 * arguments are not kept.
 */
public final class VisionBoardFailureListener implements OnFailureListener {
    public final VisionBoardListener listener;

    public VisionBoardFailureListener(VisionBoardListener listener, Ref.IntRef reference, long expected) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Exception exception) {
        Toast.makeText(this.listener.syncTask.activity.getBaseContext(), "Vision board sync failed!", 1).show();
        Timber.d("VISION BOARD FETCHING FAILED!");
    }
}
