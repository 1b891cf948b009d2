/*
 * Binds a voucher that expired unclaimed to its row: the same promo or campaign-and-amount split
 * as the other voucher rows, plus a validity line built from the expiry timestamp, and the icon.
 */
package core.app.ui.vouchers.presenter.impl;

import com.ixmemex.domain.model.Voucher;

import org.joda.time.DateTime;

import app.core.common.util.DateUtils;
import app.core.data.config.AppConfig;
import core.app.feature.vouchers.presenter.VoucherDetailsPresenter;
import core.app.ui.vouchers.view.viewholder.ExpiredVoucherView;

/**
 * Fills a row of a voucher that expired unclaimed.
 */
public class ExpiredVoucherPresenter {

    public final ExpiredVoucherView view;
    public final AppConfig appConfig;

    public ExpiredVoucherPresenter(ExpiredVoucherView view, AppConfig appConfig) {
        this.view = view;
        this.appConfig = appConfig;
    }

    public void bind(Voucher voucher) {
        view.setVoucher(voucher);
        if (voucher.isPromo()) {
            view.showPromoDetails(voucher.campaignName());
        } else {
            view.showMonetaryDetails(voucher.campaignName(), VoucherDetailsPresenter.formatAmount(voucher));
        }
        // The prefix is a literal rather than a resource, so it reads the same whatever the
        // locale; the expiry millis are wrapped in a Joda DateTime and the date part is whatever
        // DateUtils.formatDate produces.
        view.setValidity("Expired " + DateUtils.formatDate(new DateTime(voucher.expiresAt())));
        view.loadIcon(voucher.iconUrl());
    }
}
