/*
 * Binds one voucher to a reusable row view: the voucher itself, either a promo line or a
 * campaign-and-amount line, the remaining validity against the current clock, the reminder toggle
 * state passed in by the caller, and the icon.
 */
package core.app.ui.vouchers.presenter.impl;

import com.ixmemex.domain.model.Voucher;

import core.app.feature.vouchers.presenter.VoucherDetailsPresenter;
import core.app.ui.vouchers.view.viewholder.AvailableVoucherView;

/**
 * Fills a row of a voucher still to claim.
 */
public class AvailableVoucherPresenter {

    public final AvailableVoucherView view;

    public AvailableVoucherPresenter(AvailableVoucherView view) {
        this.view = view;
    }

    public void bind(Voucher voucher, boolean reminderSet) {
        view.setVoucher(voucher);
        if (voucher.isPromo()) {
            view.showPromoDetails(voucher.campaignName());
        } else {
            view.showMonetaryDetails(voucher.campaignName(), VoucherDetailsPresenter.formatAmount(voucher));
        }
        // The clock is read once at bind time, so the validity text is only as fresh as the last
        // bind; nothing here refreshes it while the row stays on screen.
        view.setValidity(VoucherDetailsPresenter.remainingValidity(voucher.expiresAt(), System.currentTimeMillis()));
        view.setReminderChecked(reminderSet);
        view.loadIcon(voucher.iconUrl());
    }
}
