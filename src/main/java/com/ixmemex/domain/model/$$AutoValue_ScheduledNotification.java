/*
 * Holds one notification planned for a given time: its channel, id, key, time, title, message and
 * the PendingIntent to fire. Callers assemble it step by step through the nested Builder, whose
 * setters each store one value and return the same builder for chaining. build() then checks that
 * a channel and a key were set and passes all seven values, in constructor order, to
 * AutoValue_ScheduledNotification. The accessors return the stored fields unchanged.
 */
package com.ixmemex.domain.model;

import android.app.PendingIntent;

/**
 * Value holder of {@link ScheduledNotification}, and its builder.
 */
public abstract class $$AutoValue_ScheduledNotification extends ScheduledNotification {

    public final String channelId;
    public final int id;
    public final String key;
    public final long time;
    public final String title;
    public final String message;
    public final PendingIntent pendingIntent;

    $$AutoValue_ScheduledNotification(String channelId, int id, String key, long time, String title,
            String message, PendingIntent pendingIntent) {
        this.channelId = channelId;
        this.id = id;
        this.key = key;
        this.time = time;
        this.title = title;
        this.message = message;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public String channelId() {
        return channelId;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public long time() {
        return time;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public PendingIntent pendingIntent() {
        return pendingIntent;
    }

    /**
     * A mutable collector of the seven values. Its fields are public, so they can also be set
     * directly, and any field never set keeps the Java default: null for objects and 0 for id and
     * time.
     */
    public static class Builder extends ScheduledNotification.Builder {

        public String channelId;
        public int id;
        public String key;
        public long time;
        public String title;
        public String message;
        public PendingIntent pendingIntent;

        public Builder() {
        }

        @Override
        public ScheduledNotification.Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        @Override
        public ScheduledNotification.Builder id(int id) {
            this.id = id;
            return this;
        }

        @Override
        public ScheduledNotification.Builder key(String key) {
            this.key = key;
            return this;
        }

        @Override
        public ScheduledNotification.Builder time(long time) {
            this.time = time;
            return this;
        }

        @Override
        public ScheduledNotification.Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public ScheduledNotification.Builder message(String message) {
            this.message = message;
            return this;
        }

        @Override
        public ScheduledNotification.Builder pendingIntent(PendingIntent pendingIntent) {
            this.pendingIntent = pendingIntent;
            return this;
        }

        @Override
        public ScheduledNotification build() {
            // Only channel and key are required. A builder with title, message or pendingIntent
            // unset still builds and carries nulls, and an unset id or time builds as 0.
            if (channelId == null || key == null) {
                throw new IllegalStateException("A scheduled notification needs a channel and a key");
            }
            // The builder is not cleared afterwards, so calling build again returns another object
            // with the same values.
            return new AutoValue_ScheduledNotification(channelId, id, key, time, title, message, pendingIntent);
        }
    }
}
