package valrovel.com.mindset_achieveyourgoals.start;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import valrovel.com.mindset_achieveyourgoals.MainActivity;
import valrovel.com.mindset_achieveyourgoals.R;

import n.i.b.i;
import n.i.b.j;
import n.i.b.n_2;

public class AlarmReceiverNight extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent resultIntent = new Intent(context, MainActivity.class);
// Clear the activities above an existing MainActivity
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
// Create the PendingIntent
        PendingIntent pendingIntent = PendingIntent.getActivity(context,0,resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        //Set the sound for nitification on receive alarm
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Posts on the "daily_practice" channel id.
        j builder = new j(context, "daily_practice");
        builder.e("Daily practice reminder");
        i style = new i();
        style.a("Take out some time for what's most important to you in life.");
        builder.g(style);
        builder.f(alarmSound);
        builder.c(true);
        Notification notification = builder.n_3;
        notification.icon = R.drawable.ic_mind;
        builder.f = pendingIntent;
        // Vibration pattern alternates off and on in milliseconds: 1000 ms wait, then 1000 ms
        // buzz, twice, then a final 1000 ms wait.
        notification.vibrate = new long[]{1000, 1000, 1000, 1000, 1000};
        // The current time truncated to int serves as the notification id, so each alarm posts a
        // new notification instead of replacing the last one.
        new n_2(context).a((int)System.currentTimeMillis(), builder.a());
    }
}
