package valrovel.com.mindset_achieveyourgoals.sync;

import java.util.ArrayList;

import o.b.d.q.a;
import o.b.d.q.b;
import o.b.d.q.p_2;

/**
 * Copies every child under "achievedGoals" into the activity's list and achieved_goal_table, one
 * thread per child.
 */
public final class AchievedGoalsListener implements p_2 {
    public final GetSyncedDataActivity.SyncTask syncTask;

    public AchievedGoalsListener(GetSyncedDataActivity.SyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void b(a snapshot) {
        Iterable<a> children = snapshot.a();
        for (a child : children) {
            String str = o.b.d.q.t.y0.o.a.b(child.a_4.g.getValue(), String.class);
            ArrayList<String> achievedGoals = this.syncTask.activity.achievedGoals;
            achievedGoals.add(str);
            new Thread(new AchievedGoalInsertTask(str, this)).start();
        }
    }

    /**
     * A cancelled read is only logged, so the list and table stay as they were before.
     */
    @Override
    public void a(b error) {
        StringBuilder sb = new StringBuilder();
        sb.append("Achieved goal cancelled ");
        sb.append(error.b);
        q.a.a.d.f(sb.toString(), new Object[0]);
    }
}
