package core.app.feature.vouchers.view.dialog;

/**
 * The dialog that confirms a claim.
 */
public interface VouchersClaimSuccessView {

    void setVoucherName(String voucherName);

    void setAmount(String amount);

    void setDate(String date);

    void setReferenceId(String referenceId);
}
