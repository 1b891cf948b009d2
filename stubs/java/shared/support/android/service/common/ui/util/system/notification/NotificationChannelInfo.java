package shared.support.android.service.common.ui.util.system.notification;

/** Stand-in for the SOS support library's notification channel description. */
public interface NotificationChannelInfo {

    String getId();
}
