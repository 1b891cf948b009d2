package core.app.feature.common.view.contract;

import com.ixmemex.domain.model.IxmeMexError;

/**
 * The session-expired screen as its presenter drives it: who is signed in, and the ways to sign in
 * again (password, or the device's screen lock where it has one).
 */
public interface SessionExpiredView {

    /** An emptied password field then shows the password error, once a login was asked for. */
    void setUpPasswordValidation();

    void showPasswordError();

    void setNumber(String phoneNumber);

    void setName(String name);

    void showBackgroundImage();

    /** The user signed in again: the app goes on where it was. */
    void completeAuthentication();

    /** The session cannot be had back: the app starts over at its first screen. */
    void logout();

    /** Signing in failed for a reason the backend did not word. */
    void showFailureMessage();

    String getPassword();

    void showScreenLockPrompt();

    boolean isScreenLockAvailable();

    void showPasswordLogin();

    void clearPassword();

    void openSwitchAccount();

    void openForgotPassword();

    void showAlert(String title, String message);

    /** Keeps a message the user was shown for analytics. */
    void reportMessage(String message);

    void showLoginError(IxmeMexError ixmeMexError);

    void exitScreen();
}
