package core.app.ui.vouchers.view.service;

import com.ixmemex.domain.model.Voucher;

/**
 * What schedules a voucher's reminder notification.
 */
public interface VouchersReminderScheduler {

    void scheduleVoucherReminder(Voucher voucher, long startAtInMillis);
}
