/*
 * Turns an incoming alarm broadcast into a notification. It copies the intent's code extra into an
 * intent for PlayVideoActivity, wraps that in a PendingIntent, and posts a notification titled
 * with the intent's title extra. Nothing is posted when the notification permission is not
 * granted.
 */
package valrovel.com.mindset_achieveyourgoals.start;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;

import valrovel.com.mindset_achieveyourgoals.PlayVideoActivity;


public class AlarmReceiverVideo extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // If the broadcast carries no code extra, getStringExtra returns null and null is
        // forwarded as the code.
        Intent codeIntent = new Intent(context, PlayVideoActivity.class)
                .putExtra("code", intent.getStringExtra("code"));
        // If PlayVideoActivity is already in the task, the activities above it are cleared when
        // the notification is tapped.
        codeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int request = 20;

        // A fixed request code plus an extras-only difference lets the system reuse the earlier
        // PendingIntent; FLAG_UPDATE_CURRENT replaces its extras with the current ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, request,codeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // On API 26 and above, the notification shows only if a channel with id notif_video has
        // been registered. This receiver does not register it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notif_video");

        builder.setSmallIcon(2131231116);
        builder.setContentTitle(intent.getStringExtra("title"));
        builder.setContentText("Watch now!");
        // setSound on API 21+ leaves the stream type unset and plays the sound with notification
        // (sonification) audio attributes.
        builder.setSound(defaultSoundUri);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        // The pattern alternates pause and vibrate: it starts with a 1000 ms wait, then vibrates
        // 1000 ms, waits 1000 ms, and so on.
        builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

        NotificationManagerCompat sender = NotificationManagerCompat.from(context);
        // The builder is already filled in by this point, but when permission is denied the method
        // returns without posting anything.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Casting the millisecond clock to int keeps its low 32 bits. Posts made in different
        // milliseconds therefore get different ids, and a new notification does not replace an
        // earlier one.
        int notificationId = (int) System.currentTimeMillis();

        sender.notify(notificationId, builder.build());


    }

}
