package core.addmoney.feature.view.fragment;

/** A 7-Eleven reference as a barcode, valid until its expiry. */
public interface SevenElevenBarcodeView {

    void setAmount(String amount);

    void showSteps(String steps);

    void hideSteps();

    /** The expiry as {@code yyyyMMddHHmmss}, local time; also starts the expiry timer. */
    void showExpiry(String expiryDate);

    void showBarcode(String reference);

    void showCode(String referenceNumber);

    void showRetryDialog();

    void showError(String message);

    void cancelExpiryTimer();

    /** The cashier took the payment. */
    void onFlowCompleted();

    void onFlowFailed();

    boolean isExpired();

    /** The code ran out unpaid: a new one may be generated. */
    void showExpiredDialog();

    boolean isPaused();

    String getAmount();
}
