package core.app.feature.common.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.repository.AccountRepository;
import core.app.domain.repository.CredentialsRepository;
import core.app.domain.repository.ProfileRepository;
import core.app.feature.common.presenter.SessionExpiredPresenterContract;
import core.app.feature.common.view.contract.SessionExpiredView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Signs the user of a locked session in again: the password checked by the backend, or the
 * device's screen lock where it has one. Switching account signs the user out on this device.
 */
public class SessionExpiredPresenter extends BasePresenter<SessionExpiredView>
        implements SessionExpiredPresenterContract {

    /** The backend's answer when the session itself is gone: only a full log in helps then. */
    public static final String SESSION_EXPIRED = "session_expired";

    public final AccountRepository accountRepository;
    public final CredentialsRepository credentialsRepository;
    public final AppConfig appConfig;
    public final ProfileRepository profileRepository;

    public SessionExpiredPresenter(AccountRepository accountRepository, CredentialsRepository credentialsRepository,
            AppConfig appConfig, ProfileRepository profileRepository) {
        this.accountRepository = accountRepository;
        this.credentialsRepository = credentialsRepository;
        this.appConfig = appConfig;
        this.profileRepository = profileRepository;
    }

    @Override
    public void start() {
        if (credentialsRepository.getAccount() == null) {
            // No session left to unlock (signed out meanwhile): a full log in is needed.
            view.logout();
            return;
        }
        view.setUpPasswordValidation();
        if (appConfig.getDisplaySettings().isFullScreen()) {
            view.showBackgroundImage();
        }
        addDisposables(profileRepository.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    if (view != null) {
                        view.setName(profile.firstName + " " + profile.lastName);
                        view.setNumber(profile.mobileNumber);
                    }
                }, throwable -> {
                    if (view != null && SESSION_EXPIRED.equals(IxmeMexError.from(throwable).code())) {
                        view.logout();
                    }
                }));
    }

    @Override
    public void resume() {
        // The screen offers the screen lock first; without a secure lock only the password is left.
        if (!view.isScreenLockAvailable()) {
            view.showPasswordLogin();
        }
    }

    @Override
    public void login() {
        String password = view.getPassword();
        if (password.isEmpty()) {
            view.showPasswordError();
            return;
        }
        addDisposables(credentialsRepository.relogin(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(session -> {
                    if (view != null) {
                        view.clearPassword();
                        view.completeAuthentication();
                    }
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.clearPassword();
                    IxmeMexError error = IxmeMexError.from(throwable);
                    view.reportMessage(error.message());
                    if (!(throwable instanceof HttpException)) {
                        view.showFailureMessage();
                    } else if (SESSION_EXPIRED.equals(error.code())) {
                        view.logout();
                    } else {
                        view.showLoginError(error);
                    }
                }));
    }

    @Override
    public void requestScreenLock() {
        view.showScreenLockPrompt();
    }

    @Override
    public void onScreenLockAuthenticated() {
        // The device confirmed its owner; the backend session was only locked by the app.
        view.completeAuthentication();
    }

    @Override
    public void handleSwitchAccount() {
        credentialsRepository.clear();
        view.openSwitchAccount();
    }

    @Override
    public void handleForgotPassword() {
        view.openForgotPassword();
    }
}
