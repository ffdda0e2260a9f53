/*
 * Turns a reminder alarm broadcast into a notification. onReceive ignores any other action and
 * creates the notification channel on Android 8 and later. It then posts one notification whose
 * tap opens MainActivity.
 */
package com.zs.marriage.home;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.zs.marriage.R;

/**
 * Receives the reminder alarms that {@link MainActivity} schedules and reminds of the wedding with
 * a notification that opens the home screen.
 */
public class AlarmReceiver extends BroadcastReceiver {

    public static final String ACTION_ALARM_ON_TIME = "com.zs.marriage.ACTION_ALARM_ON_TIME";
    private static final String CHANNEL_ID = "wedding_reminder";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with a different action, or none, are dropped here.
        if (!ACTION_ALARM_ON_TIME.equals(intent.getAction())) return;

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists leaves it unchanged, so repeating this on
            // every alarm is harmless. Below API 26 there are no channels and the builder ignores
            // the id.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.reminder_title))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The id is fixed, so a later reminder replaces an earlier one instead of stacking.
        // setAutoCancel removes the notification once it is tapped.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
