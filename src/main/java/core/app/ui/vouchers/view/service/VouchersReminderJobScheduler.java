package core.app.ui.vouchers.view.service;

/**
 * The reminder scheduler that runs as a job, on Android 8 and later.
 */
public interface VouchersReminderJobScheduler extends VouchersReminderScheduler {
}
