package app.main.feature.common.view.activity;

import com.ixmemex.domain.model.Consent;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.List;

/**
 * The session-expired screen's host as its presenter drives it.
 */
public interface SessionExpiredView {

    void showSessionExpiredFragment();

    /** Asks the user to agree to the updated data privacy terms, and to answer {@code consents}. */
    void showDataPrivacyDialog(List<Consent> consents);

    /** The user signed in again and answered what was asked: the app goes on where it was. */
    void closeScreen();

    void showError(String endpointTag, IxmeMexError error);

    /** Opens the coupons page at {@code url}; its SMS code is read while it is open. */
    void showCoupons(String url, String source);
}
