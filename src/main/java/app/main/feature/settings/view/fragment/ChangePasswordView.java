package app.main.feature.settings.view.fragment;

import com.ixmemex.domain.model.IxmeMexError;

/**
 * The change-password form as its presenter sees it.
 */
public interface ChangePasswordView {

    String getCurrentPassword();

    String getNewPassword();

    String getRetypePassword();

    void showPasswordChanged(String message);

    /** The backend refused the change, e.g. a wrong current password. */
    void showPasswordChangeError(IxmeMexError response);

    /** The new password is the current one. */
    void showPasswordMismatch();

    /** No current password was typed. */
    void showOldPasswordInvalid();

    /** The new password does not meet the criteria. */
    void showNewPasswordInvalid();

    void showRetypeMismatch();

    void showPasswordCriteria();

    void showUnexpectedError(IxmeMexError response);
}
