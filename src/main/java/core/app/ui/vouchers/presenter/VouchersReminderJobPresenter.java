package core.app.ui.vouchers.presenter;

/**
 * {@link VouchersReminderPresenter} for the job that runs it on Android 8 and later.
 */
public interface VouchersReminderJobPresenter extends VouchersReminderPresenter {
}
