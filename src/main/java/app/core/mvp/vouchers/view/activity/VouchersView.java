package app.core.mvp.vouchers.view.activity;

/**
 * The vouchers hub as its presenter drives it: which of its screens shows first.
 */
public interface VouchersView {

    /** The two-step introduction, for a user who has not seen it. */
    void showTutorial();

    /** The user's vouchers: the introduction is done, now or before. */
    void onTutorialConfirmed();

    /** The service is down; {@code message} says why. */
    void showServiceUnavailable(String message);

    /** The help center. */
    void openHelp();
}
