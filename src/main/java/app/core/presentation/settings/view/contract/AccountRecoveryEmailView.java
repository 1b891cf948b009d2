package app.core.presentation.settings.view.contract;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.domain.model.RecoveryEmailInfo;

/**
 * The backup email's status screen as its presenter sees it.
 */
public interface AccountRecoveryEmailView {

    void showRecoveryEmail(RecoveryEmailInfo info);

    void hideVerifyButton();

    void showVerifyButton();

    void showVerifiedStatus();

    void showUnverifiedStatus();

    void showRefreshErrorAnimation();

    void showVerifiedDescription();

    void showUnverifiedDescription();

    void showRefreshing();

    void hideRefreshing();

    /** The verification mail went out again to {@code email}. */
    void openEmailScreen(String email);

    void showError(IxmeMexError error);
}
