package valrovel.com.mindset_achieveyourgoals.sync;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Ref;

import timber.log.Timber;

import android.widget.Toast;

/**
 * Reports a failed vision board download with a toast and a log entry, counts it as finished and
 * returns to the main screen once the shared counter equals expected.
 */
public final class VisionBoardFailureListener implements OnFailureListener {
    public final VisionBoardListener listener;
    public final Ref.IntRef reference;
    public final long expected;

    public VisionBoardFailureListener(VisionBoardListener listener, Ref.IntRef reference, long expected) {
        this.listener = listener;
        this.reference = reference;
        this.expected = expected;
    }

    @Override
    public final void onFailure(Exception exception) {
        Toast.makeText(this.listener.syncTask.activity.getBaseContext(), "Vision board sync failed!", 1).show();
        Timber.d("VISION BOARD FETCHING FAILED!");
        if (++this.reference.element == this.expected) {
            GetSyncedDataActivity.returnToMain(this.listener.syncTask.activity);
        }
    }
}
