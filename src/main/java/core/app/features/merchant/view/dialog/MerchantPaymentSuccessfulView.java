package core.app.features.merchant.view.dialog;

/** The dialog that tells a payment went through. */
public interface MerchantPaymentSuccessfulView {

    void showMerchantName(String merchantName);

    void showAmount(String amount);

    void showUpdatedBalance(String updatedBalance);

    void showReferenceId(String referenceId);
}
