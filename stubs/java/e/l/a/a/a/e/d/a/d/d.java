package e.l.a.a.a.e.d.a.d;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import shared.support.android.service.common.ui.util.system.notification.NotificationChannelImpl;
import shared.support.android.service.common.ui.util.system.notification.NotificationHelper;

/** Stand-in for the SOS support library's notification helper over the system's NotificationManager. */
public class d implements NotificationHelper {

    private final NotificationManager manager;

    public d(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void showNotification(int id, Notification notification) {
        manager.notify(id, notification);
    }

    @Override
    public void cancelNotification(int id) {
        manager.cancel(id);
    }

    @Override
    public void createChannel(NotificationChannelImpl channel) {
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(channel.id, channel.name, channel.importance));
        }
    }
}
