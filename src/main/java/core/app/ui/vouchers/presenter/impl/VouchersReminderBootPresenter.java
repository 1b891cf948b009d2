package core.app.ui.vouchers.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.remote.store.VoucherStore;
import core.app.data.source.VouchersModule;
import core.app.ui.vouchers.presenter.VouchersReminderPresenter;
import core.app.ui.vouchers.view.service.VouchersReminderScheduler;

/**
 * After a restart, schedules each kept voucher reminder again; a reminder whose time has passed
 * while the device was off is dropped.
 */
public class VouchersReminderBootPresenter extends BasePresenter<VouchersReminderScheduler>
        implements VouchersReminderPresenter {

    public final VouchersModule vouchersModule;

    public VouchersReminderBootPresenter(VouchersModule vouchersModule) {
        this.vouchersModule = vouchersModule;
    }

    @Override
    public void hasCompletedBoot() {
        long now = System.currentTimeMillis();
        for (VoucherStore.Reminder reminder : vouchersModule.getScheduledReminders()) {
            if (reminder.time > now) {
                view.scheduleVoucherReminder(reminder.voucher, reminder.time);
            } else {
                vouchersModule.removeReminder(reminder.voucher.id());
            }
        }
    }
}
