package app.main.feature.common.view.activity;

/**
 * The session-expired screen's host as its presenter drives it.
 */
public interface SessionExpiredView {

    void showSessionExpiredFragment();

    /** Asks the user to agree to the updated data privacy terms. */
    void showDataPrivacyDialog();

    /** Opens the coupons page at {@code url}; its SMS code is read while it is open. */
    void showCoupons(String url, String source);
}
