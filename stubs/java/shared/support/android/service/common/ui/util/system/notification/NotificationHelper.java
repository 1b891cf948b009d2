package shared.support.android.service.common.ui.util.system.notification;

import android.app.Notification;

/** Stand-in for the SOS support library's notification helper: shows and cancels notifications, makes channels. */
public interface NotificationHelper {

    void showNotification(int id, Notification notification);

    void cancelNotification(int id);

    void createChannel(NotificationChannelImpl channel);
}
