package app.goals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.database.AppDatabaseHelper;
import app.databinding.ListBinding;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import valrovel.com.mindset_achieveyourgoals.AddNewGoal;
import valrovel.com.mindset_achieveyourgoals.EditGoalActivity;
import valrovel.com.mindset_achieveyourgoals.achieved_goals.AchievedGoalsActivity;
import valrovel.com.mindset_achieveyourgoals.achieved_goals.GoalListActivity;
import valrovel.com.mindset_achieveyourgoals.tools.AppLaunch;

@RunWith(RobolectricTestRunner.class)
public class ProfileGoalsTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next.getComponent() == null) next = shadowOf(from).getNextStartedActivity(); // system screens
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static ProfileFragment profile(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) return (ProfileFragment) f;
        }
        throw new AssertionError("no profile tab");
    }

    static int rows(String table, String where) {
        try (Cursor c = new AppDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT * FROM " + table + " WHERE " + where, null)) {
            return c.getCount();
        }
    }

    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A goal picked in the goal list and confirmed moves to the achieved list; a long press there deletes it. */
    @Test public void achievesAGoalAndDeletesIt() throws Exception {
        ContentValues goal = new ContentValues();
        goal.put("goal", "Read twelve books");
        goal.put("goal_plan", "A chapter a day");
        goal.put("goal_date_started", "2026/1/1");
        new AppDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("profile_table", null, goal);
        Activity main = AppLaunch.startFromLauncher(true);
        main.findViewById(2131362307).performClick();
        GoalListActivity list = (GoalListActivity) follow(main);
        waitFor(() -> list.goalList.size() == 2);
        ListView goals = ((ListBinding) list.binding.getValue()).listView;
        goals.performItemClick(null, list.goalList.indexOf("Read twelve books"), 0);
        confirm();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(1, rows("achieved_goal_table", "1"));
        assertEquals(0, rows("profile_table", "goal='Read twelve books'"));
        AchievedGoalsActivity achieved = (AchievedGoalsActivity) follow(list);
        waitFor(() -> achieved.adapter.getCount() == 1);
        assertEquals("Read twelve books", achieved.adapter.getItem(0));
        ListView rows = achieved.getBinding().ListView;
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        confirm();
        waitFor(() -> rows("achieved_goal_table", "1") == 0);
    }
}
