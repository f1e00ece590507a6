/*
 * Broadcast receiver that posts a reminder notification for each broadcast it gets, and tapping
 * the notification reopens MainActivity. It wraps a MainActivity intent in a PendingIntent. It
 * then sets the title, expanded text, default sound, vibration and auto-cancel on a builder. It
 * creates the channel before notifying.
 */
package valrovel.com.mindset_achieveyourgoals.start;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.R;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class AlarmReceiverNight extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // With request code 0 and FLAG_UPDATE_CURRENT, every receipt reuses one PendingIntent and
        // updates it. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        Intent resultIntent = new Intent(context, MainActivity.class);
// Clear the activities above an existing MainActivity
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
// Create the PendingIntent
        PendingIntent pendingIntent = PendingIntent.getActivity(context,0,resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        //Set the sound for nitification on receive alarm
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // This channel id must match the channel created below. On Android 8 and later a
        // notification on a missing channel is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "daily_practice");
        builder.setContentTitle("Daily practice reminder");
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText("Take out some time for what's most important to you in life.");
        builder.setStyle(style);
        builder.setSound(alarmSound);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.ic_mind);
        builder.setContentIntent(pendingIntent);
        // The pattern starts with a delay: wait 1000 ms, vibrate 1000, wait 1000, vibrate 1000,
        // wait 1000.
        builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        // The channel that AboutMindSet creates, made here too: nothing in the app's flow opens that screen.
        NotificationManagerCompat.from(context).createNotificationChannel(new NotificationChannelCompat.Builder("daily_practice", NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName("Daily practice reminder").setDescription("Reminds you twice a day, at the time chosen by you.").build());
        // The id is the millisecond clock cut to 32 bits and may be negative. Posts in different
        // milliseconds get different ids, so they stack rather than replace each other.
        NotificationManagerCompat.from(context).notify((int)System.currentTimeMillis(), builder.build());
    }
}
