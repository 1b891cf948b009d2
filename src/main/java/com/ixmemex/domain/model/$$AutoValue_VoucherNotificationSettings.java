/*
 * Holds a voucher's reminder message and reminder time, with value equality and hashing over both
 * fields.
 */
package com.ixmemex.domain.model;

/**
 * Value holder of {@link VoucherNotificationSettings}.
 */
public abstract class $$AutoValue_VoucherNotificationSettings extends VoucherNotificationSettings {

    public final String message;
    public final long reminderTime;

    $$AutoValue_VoucherNotificationSettings(String message, long reminderTime) {
        this.message = message;
        this.reminderTime = reminderTime;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public long reminderTime() {
        return reminderTime;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails the instanceof test and returns false. Any
        // VoucherNotificationSettings implementation is compared through its accessors.
        if (!(o instanceof VoucherNotificationSettings)) {
            return false;
        }
        VoucherNotificationSettings that = (VoucherNotificationSettings) o;
        return (message == null ? that.message() == null : message.equals(that.message()))
                && reminderTime == that.reminderTime();
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals uses, so equal settings hash alike; a null
        // message counts as 0.
        return (message == null ? 0 : message.hashCode()) * 31 + Long.hashCode(reminderTime);
    }
}
