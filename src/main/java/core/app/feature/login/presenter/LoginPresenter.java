/*
 * Declares the login form's callbacks: the view is ready, the login button, the forgot-password
 * link, and the two ways of answering the credential dialog.
 */
package core.app.feature.login.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.login.view.contract.LoginView;

/**
 * Presenter of the login form.
 */
public interface LoginPresenter extends ViewAttachablePresenter<LoginView> {

    void onViewReady();

    void login();

    void onLoginClicked();

    void onForgotPasswordClicked();

    /**
     * Both answer callbacks carry the user's choice as confirmed; they differ only in the second
     * value passed with it.
     */
    void onConfirmCredential(boolean confirmed, String errorCode);

    void onConfirmCredentialFlag(boolean confirmed, boolean resetPassword);
}
