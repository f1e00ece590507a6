/*
 * A failed task is ignored here. On success, a SyncTask is created on the activity and executed.
 * SyncTask is an inner class of GetSyncedDataActivity, hence the activity.new syntax.
 */
package app.core.common.sync;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import valrovel.com.mindset_achieveyourgoals.sync.GetSyncedDataActivity;

/** Once the restore screen's sign-in succeeds, starts reading the backup back. */
public final class SignInCompleteListener<T> implements OnCompleteListener<T> {
    public final GetSyncedDataActivity activity;

    public SignInCompleteListener(GetSyncedDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<T> task) {
        if (task.isSuccessful()) {
            activity.new SyncTask().execute();
        }
    }
}
