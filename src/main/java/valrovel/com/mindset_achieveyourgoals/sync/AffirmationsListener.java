/*
 * Receives the single read of the affirmations backup node. For every child, it adds the string to
 * the sync activity's affirmations list and starts an AffirmationInsertTask thread to write it
 * locally. A cancelled read leaves the list unchanged and the table as SyncTask wiped it.
 */
package valrovel.com.mindset_achieveyourgoals.sync;

import java.util.ArrayList;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class AffirmationsListener implements ValueEventListener {
    public final GetSyncedDataActivity.SyncTask syncTask;

    public AffirmationsListener(GetSyncedDataActivity.SyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Iterable<DataSnapshot> children = snapshot.getChildren();
        for (DataSnapshot child : children) {
            String str = child.getValue(String.class);
            ArrayList<String> affirmations = this.syncTask.activity.affirmations;
            affirmations.add(str);
            new Thread(new AffirmationInsertTask(str, this)).start();
        }
    }

    /**
     * Nothing is logged or shown here, unlike AchievedGoalsListener.onCancelled.
     */
    @Override
    public void onCancelled(DatabaseError error) {
    }
}
