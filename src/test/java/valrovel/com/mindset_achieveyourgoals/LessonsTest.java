/*
 * Robolectric tests that reach the lesson screens the way a user does. Each launches the app
 * through AppLaunch, finds the ProfileFragment, taps one of its rows, and builds
 * UnlockLessonActivity from the intent that tap started. tapRow does every tap, with the same
 * scroll, bind and click sequence, and returns the intent, which each test checks for the player
 * or paywall it targets. The guided-audio test also wires a real PlaybackService into the bind
 * call, so the media screen's controller drives that service's player, which the test then reads
 * and pauses.
 */
package valrovel.com.mindset_achieveyourgoals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.media3.session.MediaSessionService;
import androidx.recyclerview.widget.RecyclerView;
import app.adapters.LessonActionViewHolder;
import app.goals.ProfileFragment;
import app.onboarding3.MediaSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity;
import valrovel.com.mindset_achieveyourgoals.tools.AppLaunch;
import valrovel.com.mindset_achieveyourgoals.utils.PlaybackService;

/** The Profile tab's lessons: the lesson list, its players and the paywall for locked lessons. */
@RunWith(RobolectricTestRunner.class)
public class LessonsTest {
    /** Clicks the shown button of a lesson row, as a user taps it. */
    private static Intent tapRow(Activity screen, RecyclerView list, int position) {
        // Scrolling and then idling makes the RecyclerView bind the row; without this, an
        // off-screen position has no view holder, row would be null, and the field access below
        // would throw.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        LessonActionViewHolder row = (LessonActionViewHolder) list.findViewHolderForAdapterPosition(position);
        // Every visible button of the three is clicked, so a row showing more than one fires them
        // all; the intent returned is the first one started, or null if none was.
        for (View b : new View[]{row.binding.button, row.binding.button1, row.binding.button2}) {
            if (b.getVisibility() == View.VISIBLE) b.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Opens the Profile tab's lesson row (0: lessons, 1: guided audios) and returns the list screen. */
    private static UnlockLessonActivity openLessons(int row) throws Exception {
        // The launched activity is cast to AppCompatActivity to reach its support fragment
        // manager.
        AppCompatActivity main = (AppCompatActivity) AppLaunch.startFromLauncher(true);
        ProfileFragment profile = null;
        // The last ProfileFragment in the list is kept; if none is attached, profile stays null
        // and the tap below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) profile = (ProfileFragment) f;
        }
        Intent next = tapRow(main, profile.binding.recyclerView, row);
        // The list screen is built from the intent the row tap started, so it gets whatever extras
        // that row put on it; in this file, row 0 yields the lessons list and row 1 the guided
        // audios.
        UnlockLessonActivity lessons = Robolectric.buildActivity(UnlockLessonActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return lessons;
    }

    /**
     * Position 1 of the lessons list must open FullscreenVideoActivity with LESSON_TWO's URL in
     * the videoUrl extra, and must set is_lesson_init in manifest_shared_preference.
     */
    @Test public void aFreeLessonOpensItsVideoWithTheLessonsUrl() throws Exception {
        UnlockLessonActivity lessons = openLessons(0);
        Intent player = tapRow(lessons, lessons.getBinding().lessonList, 1);
        assertEquals(FullscreenVideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(MediaSource.LESSON_TWO.getUrl(), player.getStringExtra("videoUrl"));
        assertTrue(lessons.getSharedPreferences("manifest_shared_preference", 0).getBoolean("is_lesson_init", false));
    }

    /**
     * No pro flag is stored in this test, so position 3 must route to SubscriptionActivity instead
     * of a player.
     */
    @Test public void aPremiumLessonSendsAUserWhoIsNotProToThePaywall() throws Exception {
        UnlockLessonActivity lessons = openLessons(0);
        Intent next = tapRow(lessons, lessons.getBinding().lessonList, 3);
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test public void aGuidedAudioPlaysAndResumesThroughThePlaybackService() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the pro flag is in place before the app launches and
        // reads it.
        app.getSharedPreferences("manifest_shared_preference", 0).edit().putBoolean("is_subscription_pro_user", true).commit();
        PlaybackService service = Robolectric.setupService(PlaybackService.class);
        // Robolectric answers a bindService for PlaybackService's ComponentName with this binder,
        // so the media controller connects to the same service instance the test holds.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlaybackService.class), service.onBind(new Intent(MediaSessionService.SERVICE_INTERFACE)));
        UnlockLessonActivity lessons = openLessons(1);
        Intent next = tapRow(lessons, lessons.getBinding().lessonList, 0);
        assertEquals(MediaActivity.class.getName(), next.getComponent().getClassName());
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, next).setup().get();
        // Connected, the controller plays the lesson's audio on the service's player.
        waitFor(() -> service.player.getPlayWhenReady());
        assertEquals(MediaSource.GUIDED_ONE.getUrl(), service.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Paused (the audio focus lost), the screen's button plays it again.
        service.player.pause();
        // Idling lets the pause reach the controller before the button is clicked, so the click
        // acts on the paused state.
        shadowOf(Looper.getMainLooper()).idle();
        media.getBinding().pauseButton.performClick();
        waitFor(() -> service.player.getPlayWhenReady());
    }

    /**
     * Polls like the other tests: up to 250 rounds of 20 ms, each followed by a main-looper idle,
     * then one final check, so a condition that never turns true fails the test after about 5 s.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
