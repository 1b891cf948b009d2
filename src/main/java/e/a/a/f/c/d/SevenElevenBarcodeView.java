package e.a.a.f.c.d;

/** A 7-Eleven reference with its fee and what reaches the wallet, valid until its expiry. */
public interface SevenElevenBarcodeView {

    void showAmount(String amount);

    void showSentToWallet(String amount);

    void showConvenienceFee(String convenienceFee);

    /** The expiry as {@code yyyyMMddHHmmss}, local time; also starts the expiry timer. */
    void showExpiry(String expiryString);

    void showBarcode(String barcode);

    void showCode(String code);

    void showSteps(String stepsHTML);

    void hideSteps();

    void cancelExpiry();

    void showErrorDialog(String message);

    void showRetryPrompt();

    boolean isPaused();

    boolean isNotExpired();

    void showExpiredDialog();

    /** The cashier took the payment. */
    void onFlowCompleted();

    void showLoading();

    void hideLoading();
}
