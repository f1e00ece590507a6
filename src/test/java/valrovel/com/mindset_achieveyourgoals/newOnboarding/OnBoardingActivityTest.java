/*
 * Robolectric tests of the staged onboarding flow in OnBoardingActivity, reached through
 * AppLaunch.startFromLauncher(false) and driven through its view binding: each stage is filled in,
 * then the shared Next button moves on. The long test walks every stage, including an image picked
 * through ACTION_GET_CONTENT and the exact-alarm settings screen. It then checks the paywall
 * launch, the completion flag, and the goal, affirmations, vision-board files and alarms that were
 * saved. The shorter tests check that bad input is refused and that the flow resumes from a stage
 * number stored in manifest_shared_preference. Each test gets a fresh view-model factory, and the
 * zone the long test changes is restored afterwards.
 */
package valrovel.com.mindset_achieveyourgoals.newOnboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import app.database.AppDatabaseHelper;
import app.databinding.ActivityOnboardingBinding;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.TreeSet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import valrovel.com.mindset_achieveyourgoals.R;
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;
import valrovel.com.mindset_achieveyourgoals.tools.AppLaunch;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnBoardingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured before any test changes the default zone; only the first test does.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** AndroidViewModelFactory keeps the first test's Application in a static; each test has its own. */
    @Before public void freshViewModelFactory() throws Exception {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Setting the static to null makes the next ViewModelProvider create a factory bound to
        // this test's Application.
        instance.set(null, null);
    }

    @After public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Lays the list out and returns its row. */
    private static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // Measuring and laying out at an exact 1080 × 4000 px makes the RecyclerView create and
        // bind holders for the rows that fit; a position outside that area returns null, and the
        // itemView access fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        // try-with-resources closes the cursor, and each row adds its first column as a string.
        try (Cursor c = new AppDatabaseHelper(app).getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    @Test
    public void aNewUserWalksTheStagesToThePaywallWithGoalRemindersAndVisionBoardSaved() throws Exception {
        // The user onboards at 03:00 local time, so every reminder of the day is still ahead.
        int minutes = Math.floorMod(180 - (int) (System.currentTimeMillis() / 60000 % 1440), 1440);
        // The offset above, folded into ±12 h, makes local time 03:00 for the rest of this test;
        // at 15:00 UTC, 180 - 900 = -720, floorMod gives 720, and 720 is kept as +12 h, which is
        // 03:00 the next day.
        TimeZone.setDefault(new SimpleTimeZone((minutes > 720 ? minutes - 1440 : minutes) * 60000, "Onboarding"));
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // false brings up OnBoardingActivity, which the cast requires.
        OnBoardingActivity a = (OnBoardingActivity) AppLaunch.startFromLauncher(false);
        ActivityOnboardingBinding b = a.binding;
        // Stage one's button followed by Next leads to the name field of stage three, where the
        // name is entered with spaces around it.
        b.stageOne.button.performClick();
        b.nextButton.performClick();
        ((EditText) b.stageThree.child).setText("  Sam  ");
        b.nextButton.performClick();
        // Stages four to six each take one row of their list before Next; row() lays the list out
        // first so the holder exists.
        row(b.stageFour.recyclerView, 0).performClick();
        b.nextButton.performClick();
        row(b.stageFive.recyclerView, 0).performClick();
        b.nextButton.performClick();
        row(b.stageSix.recyclerView, 1).performClick();
        b.nextButton.performClick();
        // The "analysis" screen, then "all set" after 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        b.nextButton.performClick();
        // The first goal area (Wealth), chosen through its radio button.
        row(b.stageEight.content, 0).findViewById(R.id.radioButton).performClick();
        b.nextButton.performClick();
        // A custom goal through the add panel: Next confirms it, Next again moves on.
        b.stageNine.card.performClick();
        ((EditText) b.includeAddItem.content).setText("Open a small bakery");
        b.nextButton.performClick();
        b.nextButton.performClick();
        // This is the first timeline row; the plan check below expects the plan to fall six months
        // from now.
        row(b.stageTen.recyclerView, 0).performClick();
        b.nextButton.performClick();
        // The goal shown, then its continue button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        b.stageEleven.N.performClick();
        // The first three affirmations come preselected.
        b.nextButton.performClick();
        // Vision board: an own image through the picker (the blank first cell), then two given ones.
        File picked = new File(app.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // An 8 × 8 PNG is written so the picker's result points at a real file with image
            // data.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        row(b.stageThirteen.recyclerView, 0).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult delivers RESULT_OK with the file's URI to the activity, as the system
        // picker would.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked image now stands first, above a separator.
        row(b.stageThirteen.recyclerView, 3).performClick();
        row(b.stageThirteen.recyclerView, 4).performClick();
        b.nextButton.performClick();
        // Practice time (second option preselected: three reminders), then the reminder times.
        b.nextButton.performClick();
        assertEquals(View.VISIBLE, b.stageFifteen.root.getVisibility());
        b.nextButton.performClick();
        // Exact alarms are barred by default: Allow opens the system screen, which covers the app
        // while the user grants them.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", settings.getAction());
        // Pause, then exact alarms allowed, then the result, then resume: the order Android uses
        // when it returns from another activity, so code that reacts in onResume finds the
        // permission already granted.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);

        Intent next = null;
        // Each round advances the looper clock by 20 ms as well as real time, so delayed posts
        // run; after up to 250 rounds, assertNotNull fails if no activity was started.
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            next = shadowOf(a).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        // The paywall is built from the started intent before the completion flag is read.
        Robolectric.buildActivity(SubscriptionActivity.class, next).setup();
        assertTrue(app.getSharedPreferences("is_user_onboard_complete", 0).getBoolean("is_user_onboard_complete", false));

        // The goal's plan is the timeline chosen: six months from now.
        Calendar inSixMonths = Calendar.getInstance();
        inSixMonths.add(Calendar.MONTH, 6);
        // SQLite's || joins goal and plan with a bar, so one string holds both and the count also
        // checks that only one goal row exists.
        List<String> goals = column("SELECT goal || '|' || goal_plan FROM profile_table");
        assertEquals(1, goals.size());
        assertTrue(goals.get(0), goals.get(0).startsWith("Open a small bakery|")
                && goals.get(0).contains(new SimpleDateFormat("MMMM yyyy").format(inSixMonths.getTime())));
        // The affirmations are compared with the first three entries of the string array with this
        // id, in table row order.
        String[] affirmations = app.getResources().getStringArray(2130903044);
        assertEquals(List.of(affirmations[0], affirmations[1], affirmations[2]), column("SELECT affirmations FROM affirmation_table"));
        List<String> images = column("SELECT vision_image_uri FROM vision_board_table");
        assertEquals(3, images.size());
        // Each of the three images, the picked one and the two given ones, must be a non-empty
        // .jpg file on disk.
        for (String image : images) assertTrue(image, image.endsWith(".jpg") && new File(image).length() > 0);

        // Morning, night and afternoon reminders, and two with affirmations 3 and 6 hours after the morning.
        TreeSet<Integer> codes = new TreeSet<>();
        // The codes go into a TreeSet, so their order is ignored and a code armed twice counts
        // once.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            codes.add(shadowOf(alarm.operation).getRequestCode());
        }
        assertEquals(new TreeSet<>(List.of(500, 600, 700, 1001, 1002)), codes);
    }

    @Test
    public void refusesAOneCharacterName() throws Exception {
        // With no stored stage, the activity starts at stage one, and the same button and Next
        // reach the name field.
        OnBoardingActivity a = (OnBoardingActivity) AppLaunch.startFromLauncher(false);
        a.binding.stageOne.button.performClick();
        a.binding.nextButton.performClick();
        ((EditText) a.binding.stageThree.child).setText(" A ");
        a.binding.nextButton.performClick();
        // Stage three stays visible, so the refused name does not move the flow on.
        assertEquals("Name must be at least 2 characters long.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.binding.stageThree.root.getVisibility());
    }

    @Test
    public void resumesAtTheGoalStageAndRefusesACustomGoalUnderTenCharacters() throws Exception {
        // A stored stage number of 8 and saved onboarding data make the launch resume with stage
        // nine shown.
        app.getSharedPreferences("manifest_shared_preference", Context.MODE_PRIVATE).edit()
                .putInt("onboarding_stage_number", 8)
                .putString("onboarding_data", "{\"userName\":\"Sam\",\"goalArea\":\"\uD83D\uDCB0 Wealth\"}").commit();
        OnBoardingActivity a = (OnBoardingActivity) AppLaunch.startFromLauncher(false);
        ActivityOnboardingBinding b = a.binding;
        assertEquals(View.VISIBLE, b.stageNine.root.getVisibility());
        b.stageNine.card.performClick();
        ((EditText) b.includeAddItem.content).setText("Bakery");
        // "Bakery" has 6 characters, fewer than the 10 the test's name requires; Next shows a
        // toast and keeps the add panel open.
        b.nextButton.performClick();
        assertEquals("Set proper goal", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, b.includeAddItem.layout.getVisibility());
        // A second Next still leaves stage nine showing, so no goal was taken.
        b.nextButton.performClick();
        assertEquals(View.VISIBLE, b.stageNine.root.getVisibility());
    }
}
