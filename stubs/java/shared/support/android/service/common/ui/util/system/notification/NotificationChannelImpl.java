package shared.support.android.service.common.ui.util.system.notification;

/** Stand-in for the SOS support library's notification channel: id, name and importance. */
public class NotificationChannelImpl implements NotificationChannelInfo {

    public final String id;
    public final CharSequence name;
    public final int importance;

    public NotificationChannelImpl(String id, CharSequence name, int importance) {
        this.id = id;
        this.name = name;
        this.importance = importance;
    }

    @Override
    public String getId() {
        return id;
    }
}
