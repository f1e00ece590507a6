package valrovel.com.mindset_achieveyourgoals.sync;

import java.util.ArrayList;

import o.b.d.q.a;
import o.b.d.q.b;
import o.b.d.q.p_2;

/**
 * Copies every child under "affirmations" into the activity's list and the local table; read
 * errors are ignored.
 */
public final class AffirmationsListener implements p_2 {
    public final GetSyncedDataActivity.SyncTask syncTask;

    public AffirmationsListener(GetSyncedDataActivity.SyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void b(a snapshot) {
        Iterable<a> children = snapshot.a();
        for (a child : children) {
            String str = o.b.d.q.t.y0.o.a.b(child.a_4.g.getValue(), String.class);
            ArrayList<String> affirmations = this.syncTask.activity.affirmations;
            affirmations.add(str);
            // Each child gets its own insert thread, so rows can land in a different order from
            // the list.
            new Thread(new AffirmationInsertTask(str, this)).start();
        }
    }

    @Override
    public void a(b error) {
    }
}
