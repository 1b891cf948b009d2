package app.core.presentation.settings.view.contract;

import com.ixmemex.domain.model.IxmeMexError;

/**
 * The account recovery form as its presenter sees it: the backup email typed twice.
 */
public interface AccountRecoveryView {

    /** How the account is recovered now: by "email" (then {@code emailAddress}) or by mobile number. */
    void showBackupInfo(String recoveryType, String emailAddress);

    void showConfirmDialog();

    void showEmailUpdateError();

    void showEmailUpdatedSuccess();

    void showInvalidEmailError();

    void showEmailAlreadyUsedError();

    void showGenericError(IxmeMexError error);

    void showRequestError(IxmeMexError error);

    String getBackupEmail();

    String getConfirmEmail();
}
