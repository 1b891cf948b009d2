/*
 * Drives the login form. onViewReady prepares the form and shows any error that came with the
 * screen. login checks the fields, turns the mobile number into its local form and calls
 * AuthRepository.login on an io thread, and the answer is handled on the main thread. On success
 * the view receives the number so it can carry on; on failure the password is cleared and the
 * error is shown. The credential dialog's answers lead to a retry, the forgot-password page or a
 * cleared password.
 */
package core.app.feature.login.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import core.app.domain.repository.AuthRepository;
import core.app.domain.repository.EkycProfileStore;
import core.app.feature.login.presenter.LoginPresenter;
import core.app.feature.login.view.contract.LoginView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Checks the form, sends the credentials to the backend and, once it accepts them, moves on to
 * the code it sent by SMS. The backend's refusal is shown as it words it.
 */
public class LoginPresenterImpl extends BasePresenter<LoginView> implements LoginPresenter {

    public static final String FORGOT_PASSWORD_URL = "https://online.wallet.example/forgot-password";

    public final EkycProfileStore ekycProfileStore;
    public final AppConfig appConfig;
    public final AuthRepository authRepository;

    public LoginPresenterImpl(EkycProfileStore ekycProfileStore, AppConfig appConfig, AuthRepository authRepository) {
        this.ekycProfileStore = ekycProfileStore;
        this.appConfig = appConfig;
        this.authRepository = authRepository;
    }

    @Override
    public void onViewReady() {
        view.bindValidators();
        // Margins are applied only when the display settings ask for full screen.
        if (appConfig.getDisplaySettings().isFullScreen()) {
            view.applyLayoutMargins();
        }
        String deepLink = view.getDeepLinkData();
        if (deepLink != null) {
            view.markDeepLinkHandled(deepLink);
        }
        IxmeMexError error = view.getError();
        // An error passed in with the screen's arguments is shown once, and then the arguments are
        // cleared.
        if (error != null) {
            view.showError(error);
            view.clearArguments();
        }
    }

    @Override
    public void onLoginClicked() {
        login();
    }

    @Override
    public void login() {
        // Every non-digit is removed, so "917-123 4567" becomes "9171234567". An entry with no
        // digits ends up empty and stops here, before the password is checked, so only one field
        // error shows at a time.
        String mobileDigits = view.getMobileNumber().replaceAll("\\D", "");
        String password = view.getPassword();
        if (mobileDigits.isEmpty()) {
            view.showMobileNumberError();
            return;
        }
        if (password.isEmpty()) {
            view.showPasswordError();
            return;
        }
        // The form takes the number after +63; the backend knows it in the local 0 form.
        String mobileNumber = mobileDigits.startsWith("0") ? mobileDigits : "0" + mobileDigits;
        // Worked example: "9171234567" becomes "09171234567", while "09171234567" is sent
        // unchanged.
        addDisposables(authRepository.login(mobileNumber, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The answer can arrive after the view is gone, which is why each update first
                    // checks that the view is not null.
                    if (view != null) {
                        view.submitMobile(mobileNumber);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.clearPassword();
                        view.showError(IxmeMexError.from(throwable));
                    }
                }));
    }

    @Override
    public void onForgotPasswordClicked() {
        view.openWebLink(FORGOT_PASSWORD_URL, null);
    }

    @Override
    public void onConfirmCredential(boolean confirmed, String errorCode) {
        // A retry reuses the number and password that the form holds at that moment.
        if (confirmed) {
            login();
        } else {
            view.clearPassword();
        }
    }

    @Override
    public void onConfirmCredentialFlag(boolean confirmed, boolean resetPassword) {
        // Reset is chosen only together with confirmation. A refusal always clears the password,
        // whatever resetPassword says.
        if (confirmed && resetPassword) {
            onForgotPasswordClicked();
        } else if (confirmed) {
            login();
        } else {
            view.clearPassword();
        }
    }
}
