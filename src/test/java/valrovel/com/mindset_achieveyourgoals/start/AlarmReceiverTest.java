/*
 * Calls AlarmReceiver.onReceive directly and inspects what it posts through the shadowed
 * NotificationManager. The alarm's "notificationObject" extra is a JSON object with title,
 * message, time and request code; the first test reads notification 500, the requestCode in its
 * JSON, and the second, with no extra at all, expects the same id with a title from the messages
 * array and the positivity_newsletter text. setUp registers the splash screen as a launcher
 * activity so the notification's content intent can name it.
 */
package valrovel.com.mindset_achieveyourgoals.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import valrovel.com.mindset_achieveyourgoals.R;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = app.getSystemService(NotificationManager.class);
        // The notification opens the app through its launcher entry.
        ComponentName launcher = new ComponentName(app, "valrovel.com.mindset_achieveyourgoals.splashscreen.SplashScreen");
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        // Robolectric's package manager only knows the activities it is given;
        // addActivityIfNotPresent leaves an entry already there untouched.
        packageManager.addActivityIfNotPresent(launcher);
        // A launcher-intent query matches only activities whose filter has both MAIN and LAUNCHER.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void aReminderAlarmPostsItsNotificationOnTheRemindersChannel() {
        Intent alarm = new Intent(app, AlarmReceiver.class).putExtra("notificationObject",
                "{\"notificationTitle\":\"Morning practice\",\"notificationMessage\":\"Read your goal\",\"timeInMillis\":1,\"requestCode\":500}");
        new AlarmReceiver().onReceive(app, alarm);

        // The channel is checked first because the notification is expected to be posted on it.
        assertNotNull(manager.getNotificationChannel(AlarmReceiver.CHANNEL_ID));
        Notification notification = shadowOf(manager).getNotification(500);
        assertEquals("Morning practice", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read your goal", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(AlarmReceiver.CHANNEL_ID, notification.getChannelId());
        // getSavedIntent reads the intent wrapped in the PendingIntent, which is what a tap on the
        // notification would open.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("valrovel.com.mindset_achieveyourgoals.splashscreen.SplashScreen", opened.getComponent().getClassName());
    }

    @Test
    public void anAlarmWithoutDataPostsTheDefaultReminder() {
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));

        Notification notification = shadowOf(manager).getNotification(500);
        String title = notification.extras.getString(Notification.EXTRA_TITLE);
        // The test accepts any entry of the messages array as the title, so it does not depend on
        // which entry the receiver picks.
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.messages)).contains(title));
        assertEquals(app.getString(R.string.positivity_newsletter), notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
