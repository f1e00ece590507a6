/*
 * Starts the whole app the way Android would and returns the activity it settles on, for the other
 * tests and for launch. startFromLauncher resets static state a new process would not carry, seeds
 * the onboarding flag and a goal row when asked, runs androidx.startup's InitializationProvider,
 * resolves the manifest's launcher activity, then lets the splash delay pass and follows each
 * started intent through start. launch, run on demand, picks the onboarding state from a system
 * property or environment variable, prints the view tree with dump and renders the screen to a PNG
 * file.
 */
package valrovel.com.mindset_achieveyourgoals.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.startup.InitializationProvider;
import app.database.AppDatabaseHelper;
import app.state.HintFlags;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (surefire's default includes don't match it): "starts the app" for {@link StartApp}.
 * The app is started as Android would: the Application from the manifest, androidx.startup's
 * provider (WorkManager), the manifest's launcher activity; the splash's 2.5 s are let pass and the
 * activities it starts are followed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunch {
    @Test public void launch() throws Exception {
        // The system property wins over the environment variable; only the text "true", in any
        // case, counts as onboarded, so a missing or misspelled value starts as a new user.
        boolean onboarded = Boolean.parseBoolean(System.getProperty("app.onboarded", System.getenv().getOrDefault("APP_ONBOARDED", "false")));
        Activity activity = startFromLauncher(onboarded);
        System.out.println("activity reached: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        dump(root, 0);
        // The decor view must already be laid out, since createBitmap throws on a zero width or
        // height; at xhdpi, 2 px per dp, the 360×640 dp screen gives at most a 720×1280 bitmap.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(System.getProperty("app.screenshot", "target/app.png"));
        // getAbsoluteFile comes first because a bare relative name has no parent and getParentFile
        // would return null.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screen: " + out.getAbsolutePath() + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }

    /** Starts the app from its launcher and returns the activity that it ends on. */
    public static Activity startFromLauncher(boolean onboarded) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The profile tab's practice hint pulses with an endless animation, and Robolectric's
        // looper never goes idle while one runs: the launch starts past the hint.
        HintFlags.showPracticeHint = false;
        // androidx keeps its view-model factory, with the first Application it was given, in a
        // static: each launch starts from none, as a new process does.
        java.lang.reflect.Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // The authority is read from the manifest so setupContentProvider registers the provider
        // under the same name; setting it up runs its onCreate, which starts the initializers it
        // lists, WorkManager among them.
        String authority = app.getPackageManager().getProviderInfo(new ComponentName(app, InitializationProvider.class), 0).authority;
        Robolectric.setupContentProvider(InitializationProvider.class, authority);
        // commit rather than apply, so the flag is stored before the splash screen reads it.
        if (onboarded) {
            app.getSharedPreferences("is_user_onboard_complete", Context.MODE_PRIVATE).edit()
                    .putBoolean("is_user_onboard_complete", true).commit();
            // An onboarded user has the goal that onboarding saved; with none, the profile tab
            // sends the user back to onboarding.
            ContentValues goal = new ContentValues();
            goal.put("goal", "Run a marathon in under four hours");
            goal.put("goal_plan", "Train four times a week");
            goal.put("streak", "0");
            goal.put("goal_date_started", "2026/1/1");
            goal.put("days_done", "0");
            new AppDatabaseHelper(app).getWritableDatabase().insert("profile_table", null, goal);
        }
        // setPackage limits the query to this app's own activities, and the first match is the one
        // launched.
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0);
        if (launchers.isEmpty()) {
            throw new IllegalStateException("the manifest has no launcher activity");
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, launchers.get(0).activityInfo.name);
        Activity activity = start(intent);
        // idleFor advances the main looper's clock by the splash's 2.5 s, running the delayed step
        // that starts the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // Follows each activity started in turn, as the system would bring it up.
        // A system screen (an intent without a component, e.g. the exact-alarm setting) is named
        // and left: the app's activity stays the one reached.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                System.out.println("system screen asked: " + next.getAction());
                continue;
            }
            activity = start(next);
        }
        return activity;
    }

    /**
     * Builds the activity named by the intent's component through create, start, resume and
     * visible, passing the intent so getIntent sees its extras, then drains pending main-looper
     * work. The component must be set; the launch loop skips intents without one.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("start: " + intent.getComponent().getClassName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Prints one line per view, indented two spaces per level: class name, id in hex with its
     * resource name when one resolves, quoted text for a TextView and the laid-out size; a
     * ViewGroup then recurses into its children in order.
     */
    private static void dump(View v, int depth) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            // %08x pads to eight hex digits, so id 5 prints as 0x00000005; its top byte is 0, so
            // no name is looked up for it.
            id = String.format(" (0x%08x)", v.getId());
            if ((v.getId() >>> 24) != 0) { // generated ids (View.generateViewId) have no name
                // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for
                // an id with no entry, and the hex form alone is kept then.
                try { id = " #" + v.getResources().getResourceEntryName(v.getId()) + id; } catch (RuntimeException ignored) { }
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + id + text
                + " [" + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
