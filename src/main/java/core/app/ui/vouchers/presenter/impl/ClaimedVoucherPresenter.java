/*
 * Binds a claimed voucher to its row: a promo voucher shows its campaign name with its code, any
 * other voucher shows its campaign name with an amount formatted by the shared voucher details
 * helper, and the icon loads from the voucher's URL.
 */
package core.app.ui.vouchers.presenter.impl;

import com.ixmemex.domain.model.Voucher;

import app.core.data.config.AppConfig;
import core.app.feature.vouchers.presenter.VoucherDetailsPresenter;
import core.app.ui.vouchers.view.viewholder.ClaimedVoucherView;

/**
 * Fills a row of a claimed voucher.
 */
public class ClaimedVoucherPresenter {

    public final ClaimedVoucherView view;
    public final AppConfig appConfig;

    public ClaimedVoucherPresenter(ClaimedVoucherView view, AppConfig appConfig) {
        this.view = view;
        this.appConfig = appConfig;
    }

    public void bind(Voucher voucher) {
        view.setVoucher(voucher);
        // The promo flag is checked first, so a promo voucher never gets an amount line here.
        if (voucher.isPromo()) {
            view.showPromoDetails(voucher.campaignName(), voucher.promoCode());
        } else {
            view.showMonetaryDetails(voucher.campaignName(), VoucherDetailsPresenter.formatAmount(voucher));
        }
        view.loadIcon(voucher.iconUrl());
    }
}
