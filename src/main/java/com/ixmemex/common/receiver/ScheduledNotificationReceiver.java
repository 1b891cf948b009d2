package com.ixmemex.common.receiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ixmemex.domain.model.ScheduledNotification;

/**
 * Posts local notifications at a set time: {@link #schedule} sets an alarm that comes back here,
 * and this receiver then posts the notification. Alarms do not outlive a restart of the device;
 * BootCompletedReceiver has them scheduled again.
 */
public class ScheduledNotificationReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFY = "com.ixmemex.action.SCHEDULED_NOTIFICATION";
    static final String EXTRA_CHANNEL_ID = "channel_id";
    static final String EXTRA_ID = "id";
    static final String EXTRA_KEY = "key";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_MESSAGE = "message";
    static final String EXTRA_CONTENT_INTENT = "content_intent";

    /** Posts the notification at its time; one scheduled earlier under the same id and key is replaced. */
    public static void schedule(Context context, ScheduledNotification notification) {
        Intent intent = alarmIntent(context, notification)
                .putExtra(EXTRA_CHANNEL_ID, notification.channelId())
                .putExtra(EXTRA_ID, notification.id())
                .putExtra(EXTRA_KEY, notification.key())
                .putExtra(EXTRA_TITLE, notification.title())
                .putExtra(EXTRA_MESSAGE, notification.message())
                .putExtra(EXTRA_CONTENT_INTENT, notification.pendingIntent());
        PendingIntent alarm = PendingIntent.getBroadcast(context, notification.id(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Inexact but kept in doze: a reminder a few minutes late is fine, and needs no exact-alarm permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notification.time(), alarm);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, notification.time(), alarm);
        }
    }

    /** Drops the notification's alarm, and the notification itself if it was already posted. */
    public static void cancel(Context context, ScheduledNotification notification) {
        PendingIntent alarm = PendingIntent.getBroadcast(context, notification.id(),
                alarmIntent(context, notification), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (alarm != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm);
            alarm.cancel();
        }
        NotificationManagerCompat.from(context).cancel(notification.key(), notification.id());
    }

    /** The alarm's intent: the key in its data tells alarms of one id apart. */
    private static Intent alarmIntent(Context context, ScheduledNotification notification) {
        return new Intent(context, ScheduledNotificationReceiver.class)
                .setAction(ACTION_NOTIFY)
                .setData(Uri.fromParts("notification", notification.key(), null));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_NOTIFY.equals(intent.getAction())) {
            return;
        }
        String channelId = intent.getStringExtra(EXTRA_CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(
                        new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        String message = intent.getStringExtra(EXTRA_MESSAGE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent((PendingIntent) intent.getParcelableExtra(EXTRA_CONTENT_INTENT))
                .setAutoCancel(true);
        NotificationManagerCompat.from(context)
                .notify(intent.getStringExtra(EXTRA_KEY), intent.getIntExtra(EXTRA_ID, 0), builder.build());
    }
}
