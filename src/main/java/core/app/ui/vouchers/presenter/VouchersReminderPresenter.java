package core.app.ui.vouchers.presenter;

/**
 * Schedules the voucher reminders again once the device has restarted, as alarms do not outlive a
 * restart.
 */
public interface VouchersReminderPresenter {

    void hasCompletedBoot();
}
