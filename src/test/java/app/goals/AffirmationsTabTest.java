/*
 * Drives the Affirmations tab of the main screen under Robolectric. Local helpers switch the
 * pager, send synthetic taps to list rows and press dialog buttons. The helpers shared from
 * ProfileGoalsTest start the next activity, count database rows and poll until a condition holds.
 * The first test adds, edits and deletes affirmations through the screens the tab opens, while the
 * second seeds rows straight into affirmation_table and follows a single tap to the repeat card.
 * Every action is followed by idling the main looper so that the work it posted actually runs.
 */
package app.goals;

import static app.goals.ProfileGoalsTest.follow;
import static app.goals.ProfileGoalsTest.rows;
import static app.goals.ProfileGoalsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import app.database.AppDatabaseHelper;
import app.databinding.CardSpinnerBinding;
import app.databinding.EditFrameBinding;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import valrovel.com.mindset_achieveyourgoals.ActivityShowFragment;
import valrovel.com.mindset_achieveyourgoals.EditAffirmationActivity;
import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.affirmation.NewAddAffirmation;
import valrovel.com.mindset_achieveyourgoals.affirmation.PickAffirmation;
import valrovel.com.mindset_achieveyourgoals.fragmentspack.AffirmationsFrag;
import valrovel.com.mindset_achieveyourgoals.tools.AppLaunch;

@RunWith(RobolectricTestRunner.class)
public class AffirmationsTabTest {

    /**
     * Selects pager page 1 and idles the looper so the page's fragment gets attached. It then
     * returns the first AffirmationsFragment held by the support fragment manager, and fails with
     * an AssertionError if none is attached.
     */
    static AffirmationsFragment tab(Activity main) {
        ((ViewPager) main.findViewById(2131362412)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof AffirmationsFragment) return (AffirmationsFragment) f;
        }
        throw new AssertionError("no affirmations tab");
    }

    /** Taps row i once (then lets the double-tap window pass) or twice. */
    static void tap(AffirmationsFragment tab, int i, int taps) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so i
        // must be a row the recycler has bound or this line throws.
        View row = tab.binding.recyclerView.findViewHolderForAdapterPosition(i).itemView;
        long t = SystemClock.uptimeMillis();
        // Each tap is a DOWN at t and an UP at t+50, both at point (10,10). The next tap starts
        // 100 ms later, so two taps land at t and t+100, which the tests treat as a double tap.
        for (int n = 0; n < taps; n++, t += 100) {
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                row.dispatchTouchEvent(MotionEvent.obtain(t, t + (action == MotionEvent.ACTION_UP ? 50 : 0), action, 10, 10, 0));
            }
        }
        // After a single tap the clock moves 700 ms so that any pending wait for a second tap
        // expires and the single-tap action runs. After two taps, only work that is already due is
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(taps == 1 ? 700 : 0));
    }

    /**
     * Clicks the view with the given id in the most recent dialog, e.g. android.R.id.button1 or
     * button2, then idles so the click's posted work runs.
     */
    static void dialogButton(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab's FAB adds a written affirmation (an empty one is refused) and one picked from a preset list;
     *  the tab lists both, a double tap edits one and deletes the other. */
    @Test public void addsEditsAndDeletesAffirmations() throws Exception {
        Activity main = AppLaunch.startFromLauncher(true);
        // A where of "1" matches every row, so before is the starting count and later counts are
        // compared against it rather than against a fixed number.
        int before = rows("affirmation_table", "1");
        tab(main).binding.fab.performClick();
        NewAddAffirmation add = (NewAddAffirmation) follow(main);
        // A submit with the input still empty must add no row and must leave the activity open.
        add.getBinding().submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, rows("affirmation_table", "1"));
        assertFalse(add.isFinishing());
        add.getBinding().input.setText("I am calm and focused");
        add.getBinding().submitButton.performClick();
        // A non-empty submit finishes the activity, yet the same instance is then used again to
        // open the preset picker.
        waitFor(add::isFinishing);
        add.getBinding().fieldTwo.performClick();
        PickAffirmation pick = (PickAffirmation) follow(add);
        // Clicks position 1 of the preset list, which the test expects to be stored as 'I am a
        // money magnet'.
        pick.getBinding().affirmationListView.performItemClick(null, 1, 1);
        waitFor(() -> rows("affirmation_table", "affirmations='I am a money magnet'") == 1);

        // A new MainActivity is built so that its tab reads the list again, and it must then hold
        // both new rows.
        AffirmationsFragment tab = tab(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> tab.affirmations.size() == before + 2);
        // Row positions are found by text rather than assumed, because the test does not fix the
        // order the tab lists rows in.
        int custom = tab.affirmations.indexOf("I am calm and focused");
        int picked = tab.affirmations.indexOf("I am a money magnet");
        tap(tab, custom, 2);
        // In the double-tap dialog, button2 (negative) leads to the edit screen here, while
        // button1 (positive) further down deletes.
        dialogButton(android.R.id.button2);
        // follow takes the next intent that the tab's host activity started and builds that
        // activity with it.
        EditAffirmationActivity edit = (EditAffirmationActivity) follow(tab.requireActivity());
        ((EditFrameBinding) edit.bindingDelegate.getValue()).input.setText("I am calm");
        ((EditFrameBinding) edit.bindingDelegate.getValue()).saveButton.performClick();
        waitFor(() -> rows("affirmation_table", "affirmations='I am calm'") == 1);
        tap(tab, picked, 2);
        dialogButton(android.R.id.button1);
        // Deleting must remove the database row and must also drop the text from the tab's
        // in-memory list.
        waitFor(() -> rows("affirmation_table", "affirmations='I am a money magnet'") == 0);
        assertFalse(tab.affirmations.contains("I am a money magnet"));
    }

    /** A single tap opens the repeat screen for that affirmation; each tap on the card counts one repeat down to the end. */
    @Test public void repeatsAnAffirmationToTheEnd() throws Exception {
        // The two affirmations are inserted before launch, so the tab shows exactly these two, and
        // the test expects position 1 to open 'I am strong'.
        for (String a : Arrays.asList("I am grateful", "I am strong")) {
            ContentValues v = new ContentValues();
            v.put("affirmations", a);
            new AppDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("affirmation_table", null, v);
        }
        Activity main = AppLaunch.startFromLauncher(true);
        AffirmationsFragment tab = tab(main);
        waitFor(() -> tab.affirmations.size() == 2);
        // A single tap, with the 700 ms wait inside tap, opens ActivityShowFragment instead of the
        // double-tap dialog.
        tap(tab, 1, 1);
        ActivityShowFragment show = (ActivityShowFragment) follow(main);
        AffirmationsFrag frag = null;
        // If no AffirmationsFrag is attached, frag stays null and the next line throws.
        for (Fragment f : show.getSupportFragmentManager().getFragments()) if (f instanceof AffirmationsFrag) frag = (AffirmationsFrag) f;
        CardSpinnerBinding card = frag.binding;
        waitFor(() -> card.titleText.getText().toString().equals("I am strong"));
        // The card starts at 3 repeats. Three clicks show 2, then 1, then 'Done', after which the
        // card is expected to be disabled.
        assertEquals("3", card.subtitleText.getText().toString());
        for (String left : new String[] {"2", "1", "Done"}) {
            card.cardView.performClick();
            assertEquals(left, card.subtitleText.getText().toString());
        }
        assertFalse(card.cardView.isEnabled());
    }
}
