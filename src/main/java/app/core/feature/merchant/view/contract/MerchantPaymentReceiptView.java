package app.core.feature.merchant.view.contract;

/** The receipt of a paid QR merchant. */
public interface MerchantPaymentReceiptView {

    void showMerchantName(String merchantName);

    void showAmount(String amount);

    void showReferenceId(String referenceId);

    void showUpdatedBalance(String updatedBalance);

    void showSuccessAnimation();

    void showBackToHomeButton();

    void showDoneButton();

    /** True when leaving the receipt leaves the whole flow (a payment started from a web page). */
    boolean handleBackPressed();
}
