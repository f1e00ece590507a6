/*
 * The success result is ignored, and the account comes from SyncActivity.getAuth instead. The
 * backup is enqueued as a one-time WorkManager request with no constraints, so it runs even after
 * the activity closes. Every success enqueues a new request.
 */
package app.core.common.sync;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.OnSuccessListener;

import valrovel.com.mindset_achieveyourgoals.backgroundwork.WholeDataBackUp;
import valrovel.com.mindset_achieveyourgoals.sync.SyncActivity;

/** The sync screen's sign-in succeeded: show the account and back the whole data up. */
public final class SignInSuccessListener<T> implements OnSuccessListener<T> {
    public final SyncActivity activity;

    public SignInSuccessListener(SyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(T result) {
        activity.updateUi(SyncActivity.getAuth(activity).getCurrentUser());
        WorkManager.getInstance(activity).enqueue(OneTimeWorkRequest.from(WholeDataBackUp.class));
    }
}
