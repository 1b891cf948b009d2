package core.app.feature.vouchers.presenter;

import com.ixmemex.domain.model.VoucherRedeemTransaction;

import org.joda.time.DateTime;

import app.core.common.util.DateUtils;
import core.app.feature.vouchers.view.dialog.VouchersClaimSuccessView;
import main.app.feature.vouchers.presenter.VouchersReceiptPresenter;

/**
 * Fills the claim confirmation from the backend's record of the claim.
 */
public class VouchersClaimSuccessPresenter {

    public VouchersClaimSuccessView view;

    public void attachView(VouchersClaimSuccessView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void setVoucherRedeemTransaction(VoucherRedeemTransaction transaction) {
        view.setVoucherName(transaction.campaignName);
        // A promo voucher credits nothing: its code is what it gave.
        view.setAmount(transaction.isPromo() ? transaction.code : VouchersReceiptPresenter.formatAmount(transaction));
        view.setDate(DateUtils.formatDate(new DateTime(transaction.claimedAt)));
        view.setReferenceId(transaction.referenceId);
    }
}
