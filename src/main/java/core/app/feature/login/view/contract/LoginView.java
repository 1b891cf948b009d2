/*
 * The login form as its presenter uses it. It gives the entered mobile number, with or without its
 * prefix, and the password. It shows field errors, credential confirmation, toasts and errors. It
 * moves on to main, back, a web link or the security prompt.
 */
package core.app.feature.login.view.contract;

import com.ixmemex.domain.model.IxmeMexError;

/**
 * The login form as its presenter drives it.
 */
public interface LoginView {

    void applyLayoutMargins();

    void bindValidators();

    void goBack();

    void goToMain();

    void submitMobile(String mobileNumber);

    void openWebLink(String url, String title);

    String getDeepLinkData();

    void markDeepLinkHandled(String data);

    void setMobileNumber(String mobileNumber);

    String getMobileNumber();

    String getPassword();

    String getMobileNumberWithPrefix();

    void clearPassword();

    void showMobileNumberError();

    void showPasswordError();

    void showConfirmCredential(String errorCode);

    void showConfirmCredentialFlag(boolean resetPassword);

    IxmeMexError getError();

    void clearArguments();

    boolean isKeyguardSecure();

    void showError(IxmeMexError error);

    void openSecurityPrompt();

    void showToast(String message);
}
