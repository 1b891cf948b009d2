package app.core.feature.vouchers.presenter;

import com.ixmemex.domain.model.Voucher;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.vouchers.view.contract.VouchersPageView;

public interface VouchersPagePresenter extends ViewAttachablePresenter<VouchersPageView> {

    /** The tab's vouchers status ("all", "available", "used") and whether reminders can show now. */
    void initialize(String status, boolean notificationsEnabled);

    /** The first page again. */
    void loadVouchers();

    /** The next page, if there is one. */
    void loadMoreVouchers();

    /** Brings the shown rows up to date with the reminders set. */
    void refreshVisibleVouchers();

    void onCoachMarkShown();

    void onVoucherReminderChecked(Voucher voucher, boolean notificationsEnabled, boolean checked);
}
