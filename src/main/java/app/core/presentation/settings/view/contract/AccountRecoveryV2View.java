package app.core.presentation.settings.view.contract;

import com.ixmemex.domain.model.IxmeMexError;

/**
 * The backup email form as its presenter sees it: one email, confirmed by typing it again in a
 * dialog.
 */
public interface AccountRecoveryV2View {

    void showTitleWithoutReminder();

    void showTitleWithReminder();

    void showConfirmDialog();

    void showGenericError(IxmeMexError error);

    /** The backend recorded {@code email}: the "sent" dialog tells where the link went. */
    void navigateToEmail(String email, boolean isExistingAccount);

    /** The email typed in the confirm dialog is not the one in the form. */
    void showInfoDialog();

    void showRequestError(IxmeMexError error);

    void showInvalidEmailError();

    String getBackupEmail();

    void addEmailValidator(String fieldLabel);

    void onUseDifferentEmail();
}
