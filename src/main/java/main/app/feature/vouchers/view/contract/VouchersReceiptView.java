package main.app.feature.vouchers.view.contract;

/**
 * The receipt of a claimed voucher.
 */
public interface VouchersReceiptView {

    void showVoucherName(String voucherName);

    void playSuccessAnimation();

    /** The amount and name of a monetary voucher. */
    void showVoucherDetails();

    /** The promo code of a promo voucher. */
    void showPromoDetails();

    void setDate(String date);

    void setVoucherCode(String voucherCode);

    void setAmount(String amount);

    void setReferenceId(String referenceId);
}
