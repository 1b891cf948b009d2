package com.ixmemex.domain.model;

import android.app.PendingIntent;

/**
 * A local notification to post at a set time: in which channel, under which id and key, with
 * what title and message, and what a tap on it opens.
 */
public abstract class ScheduledNotification {

    /** The notification channel it posts in. */
    public abstract String channelId();

    /** The notification id; with the key it names the notification and its alarm. */
    public abstract int id();

    /** The notification tag; a later one of the same id and key replaces it. */
    public abstract String key();

    /** When to post it, in epoch milliseconds. */
    public abstract long time();

    public abstract String title();

    public abstract String message();

    /** What a tap on the notification opens. */
    public abstract PendingIntent pendingIntent();

    public abstract static class Builder {

        public abstract Builder channelId(String channelId);

        public abstract Builder id(int id);

        public abstract Builder key(String key);

        public abstract Builder time(long time);

        public abstract Builder title(String title);

        public abstract Builder message(String message);

        public abstract Builder pendingIntent(PendingIntent pendingIntent);

        public abstract ScheduledNotification build();
    }
}
