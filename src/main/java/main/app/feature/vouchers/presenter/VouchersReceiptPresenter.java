/*
 * Fills the claimed-voucher receipt from a redemption transaction. The view must be attached
 * before loadVoucher runs. A promo claim shows promo details and no amount, and any other claim
 * shows voucher details with a formatted amount.
 */
package main.app.feature.vouchers.presenter;

import com.ixmemex.domain.model.VoucherRedeemTransaction;

import org.joda.time.DateTime;

import app.core.common.util.DateUtils;
import main.app.feature.vouchers.view.contract.VouchersReceiptView;

/**
 * Fills the receipt from the backend's record of the claim.
 */
public class VouchersReceiptPresenter {

    public VouchersReceiptView view;

    public void attachView(VouchersReceiptView view) {
        this.view = view;
    }

    public void loadVoucher(VoucherRedeemTransaction transaction) {
        view.playSuccessAnimation();
        view.showVoucherName(transaction.campaignName);
        if (transaction.isPromo()) {
            view.showPromoDetails();
        } else {
            view.showVoucherDetails();
            view.setAmount(formatAmount(transaction));
        }
        view.setVoucherCode(transaction.code);
        // claimedAt is wrapped in a Joda DateTime so DateUtils formats it like the app's other
        // dates.
        view.setDate(DateUtils.formatDate(new DateTime(transaction.claimedAt)));
        view.setReferenceId(transaction.referenceId);
    }

    public void destroy() {
        view = null;
    }

    /** A sum with its currency: "PHP 50.00"; empty for a claim that credited none. */
    public static String formatAmount(VoucherRedeemTransaction transaction) {
        if (transaction.amount == null) {
            return "";
        }
        // A missing currency falls back to PHP, so a currency-less amount of 50 reads "PHP 50.00".
        String currency = transaction.amount.currency != null ? transaction.amount.currency : "PHP";
        return currency + " " + transaction.amount.toDisplayString();
    }
}
