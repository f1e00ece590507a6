/*
 * Handles the one-time read of the user's achievedGoals backup node. Each child string is appended
 * to the activity's achievedGoals list on the main thread, and its own AchievedGoalInsertTask
 * thread stores it locally. A cancelled read is only logged.
 */
package valrovel.com.mindset_achieveyourgoals.sync;

import java.util.ArrayList;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import timber.log.Timber;

public final class AchievedGoalsListener implements ValueEventListener {
    public final GetSyncedDataActivity.SyncTask syncTask;

    public AchievedGoalsListener(GetSyncedDataActivity.SyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Iterable<DataSnapshot> children = snapshot.getChildren();
        // Children are walked in snapshot order. With three children, three threads start and
        // their inserts can finish in any order, so local row IDs need not follow the list order.
        for (DataSnapshot child : children) {
            String str = child.getValue(String.class);
            ArrayList<String> achievedGoals = this.syncTask.activity.achievedGoals;
            achievedGoals.add(str);
            new Thread(new AchievedGoalInsertTask(str, this)).start();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        StringBuilder sb = new StringBuilder();
        sb.append("Achieved goal cancelled ");
        sb.append(error.getMessage());
        Timber.d(sb.toString());
    }
}
