package com.ixmemex.domain.model;

/**
 * The reminder a voucher offers: the message it shows, and when, in epoch milliseconds.
 */
public abstract class VoucherNotificationSettings {

    public abstract String message();

    public abstract long reminderTime();

    public static VoucherNotificationSettings create(String message, long reminderTime) {
        return new AutoValue_VoucherNotificationSettings(message, reminderTime);
    }
}
