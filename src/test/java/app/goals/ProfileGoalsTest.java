/*
 * Exercises the Profile tab's goal flows and holds the helpers that other test classes import
 * statically. waitFor polls a condition, follow builds whichever activity the previous screen
 * started, profile finds the tab's fragment and rows counts matching database rows. One test adds
 * a goal through AddNewGoal, checks the card and edits the goal via a long press. The other seeds
 * a goal, marks it achieved from the goal list and deletes it from the achieved list. State passes
 * between screens only through the app database and the intents each activity records.
 */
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

    /**
     * Polls up to 250 times, sleeping 20 ms and idling the main looper each round, so background
     * work has about five seconds to post its result. The final assert fails the test if the
     * condition still does not hold.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity pops recorded intents in order, and intents without a component
        // are skipped. If the queue runs empty first, next becomes null and this line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next.getComponent() == null) next = shadowOf(from).getNextStartedActivity(); // system screens
        // The class is loaded from the intent's component name, and the activity is built with
        // that same intent so its extras reach onCreate.
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Does not switch pages, so the Profile fragment must already be attached when this is called.
     */
    static ProfileFragment profile(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) return (ProfileFragment) f;
        }
        throw new AssertionError("no profile tab");
    }

    /**
     * The table name and condition are put into the SQL exactly as given, so callers quote string
     * literals themselves, e.g. goal='Learn Spanish'. A where of "1" counts all rows, and
     * try-with-resources closes the cursor.
     */
    static int rows(String table, String where) {
        try (Cursor c = new AppDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT * FROM " + table + " WHERE " + where, null)) {
            return c.getCount();
        }
    }

    /** The Profile FAB adds a goal (an empty one is refused), the card shows it, a long press edits it. */
    @Test public void addsShowsAndEditsAGoal() throws Exception {
        Activity main = AppLaunch.startFromLauncher(true);
        profile(main).binding.fab.performClick();
        AddNewGoal add = (AddNewGoal) follow(main);
        // Saving with both inputs empty must start no activity and must leave profile_table at its
        // one starting row.
        add.getBinding().saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(add).getNextStartedActivity());
        assertEquals(1, rows("profile_table", "1"));
        add.getBinding().firstInput.setText("Learn Spanish");
        add.getBinding().secondInput.setText("Ten words a day");
        add.getBinding().saveButton.performClick();
        waitFor(() -> rows("profile_table", "goal='Learn Spanish' AND goal_plan='Ten words a day'") == 1);
        // After a valid save, AddNewGoal starts another activity, and following it gives the main
        // screen used for the rest of the test.
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        main = follow(add);
        ProfileFragment profile = profile(main);
        // Two goals are expected: the starting row and the one just added.
        waitFor(() -> profile.goals.size() == 2);
        // A card click is expected to show the new goal in valueView and its plan in goalView.
        profile.binding.cardView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Learn Spanish", profile.binding.valueView.getText().toString());
        assertEquals("Ten words a day", profile.binding.goalView.getText().toString());
        // A long press opens a dialog whose positive button starts EditGoalActivity, and
        // edit.oldGoal is then polled until it holds the goal being edited.
        profile.binding.cardView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditGoalActivity edit = (EditGoalActivity) follow(main);
        waitFor(() -> "Learn Spanish".equals(edit.oldGoal));
        edit.getBinding().firstInput.setText("Learn Italian");
        edit.getBinding().saveButton.performClick();
        waitFor(() -> rows("profile_table", "goal='Learn Italian'") == 1);
    }

    /**
     * Presses the positive button (android.R.id.button1) of the latest dialog, then runs the work
     * it posted.
     */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A goal picked in the goal list and confirmed moves to the achieved list; a long press there deletes it. */
    @Test public void achievesAGoalAndDeletesIt() throws Exception {
        // A second goal is inserted before launch, so the goal list is expected to hold two
        // entries, this one among them.
        ContentValues goal = new ContentValues();
        goal.put("goal", "Read twelve books");
        goal.put("goal_plan", "A chapter a day");
        goal.put("goal_date_started", "2026/1/1");
        new AppDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("profile_table", null, goal);
        Activity main = AppLaunch.startFromLauncher(true);
        // Clicking the main-screen view with this id is expected to start GoalListActivity.
        main.findViewById(2131362307).performClick();
        GoalListActivity list = (GoalListActivity) follow(main);
        waitFor(() -> list.goalList.size() == 2);
        ListView goals = ((ListBinding) list.binding.getValue()).listView;
        // The position is found by text. The item click picks that goal, and confirm accepts the
        // dialog it opens.
        goals.performItemClick(null, list.goalList.indexOf("Read twelve books"), 0);
        confirm();
        // Achieving moves the goal: one row appears in achieved_goal_table and its row leaves
        // profile_table, and the list then starts AchievedGoalsActivity.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(1, rows("achieved_goal_table", "1"));
        assertEquals(0, rows("profile_table", "goal='Read twelve books'"));
        AchievedGoalsActivity achieved = (AchievedGoalsActivity) follow(list);
        waitFor(() -> achieved.adapter.getCount() == 1);
        assertEquals("Read twelve books", achieved.adapter.getItem(0));
        ListView rows = achieved.getBinding().ListView;
        // The long-click listener is called directly with a null view at position 0, the only
        // entry.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        confirm();
        waitFor(() -> rows("achieved_goal_table", "1") == 0);
    }
}
