/*
 * Value bundling a channel id, a numeric id, a key, a long time, a title, a message and a
 * PendingIntent; the constructor only passes them to the superclass.
 */
package com.ixmemex.domain.model;

import android.app.PendingIntent;

public final class AutoValue_ScheduledNotification extends $$AutoValue_ScheduledNotification {

    public AutoValue_ScheduledNotification(String channelId, int id, String key, long time, String title,
            String message, PendingIntent pendingIntent) {
        super(channelId, id, key, time, title, message, pendingIntent);
    }
}
