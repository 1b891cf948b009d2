/*
 * Pairs a message with a long reminder time; the constructor only forwards both.
 */
package com.ixmemex.domain.model;

public final class AutoValue_VoucherNotificationSettings extends $$AutoValue_VoucherNotificationSettings {

    public AutoValue_VoucherNotificationSettings(String message, long reminderTime) {
        super(message, reminderTime);
    }
}
