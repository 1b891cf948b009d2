package core.app.ui.vouchers.presenter.impl;

import core.app.data.source.VouchersModule;
import core.app.ui.vouchers.presenter.VouchersReminderJobPresenter;

/**
 * {@link VouchersReminderBootPresenter} for the job that reschedules the reminders on Android 8
 * and later.
 */
public class VouchersReminderBootJobPresenter extends VouchersReminderBootPresenter
        implements VouchersReminderJobPresenter {

    public VouchersReminderBootJobPresenter(VouchersModule vouchersModule) {
        super(vouchersModule);
    }
}
