/*
 * Shows how the account is recovered now and saves a new backup email after two checks.
 * onViewReady reads the current recovery email; a no_recovery_email failure means recovery goes by
 * mobile number. onSubmit checks the format, then compares the two typed emails ignoring case, and
 * only a match saves at once. A mismatch opens a dialog, whose answer is checked against the first
 * field before saving. save maps the backend's error codes to screen messages, and any code left
 * over goes to onError.
 */
package app.core.presentation.settings.presenter.impl;

import android.util.Patterns;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.model.RecoveryEmailInfoImpl;
import app.core.domain.repository.AccountRepository;
import app.core.domain.repository.MessageHelper;
import app.core.presentation.settings.presenter.AccountRecoveryPresenter;
import app.core.presentation.settings.view.contract.AccountRecoveryView;
import core.app.domain.repository.EkycProfileStore;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Shows how the account is recovered now and records a new backup email, typed twice; two that
 * differ are confirmed once more in a dialog.
 */
public class AccountRecoveryPresenterImpl extends BasePresenter<AccountRecoveryView>
        implements AccountRecoveryPresenter {

    public final EkycProfileStore ekycProfileStore;
    public final AccountRepository accountRepository;
    public final MessageHelper messageHelper;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;

    public AccountRecoveryPresenterImpl(EkycProfileStore ekycProfileStore, AccountRepository accountRepository,
            MessageHelper messageHelper, AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        this.ekycProfileStore = ekycProfileStore;
        this.accountRepository = accountRepository;
        this.messageHelper = messageHelper;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void onViewReady() {
        addDisposables(accountRepository.getRecoveryEmail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (view != null) {
                        view.showBackupInfo("email", ((RecoveryEmailInfoImpl) info).email);
                    }
                }, throwable -> {
                    IxmeMexError error = IxmeMexError.from(throwable);
                    if (view == null) {
                        return;
                    }
                    // A missing recovery email is not shown as an error here: it switches the
                    // screen to mobile recovery with no address.
                    if ("no_recovery_email".equals(error.code())) {
                        view.showBackupInfo("mobile", null);
                    } else {
                        onError(error);
                    }
                }));
    }

    @Override
    public void onSubmit() {
        String email = view.getBackupEmail();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showInvalidEmailError();
        } else if (!email.equalsIgnoreCase(view.getConfirmEmail())) {
            view.showConfirmDialog();
        } else {
            save(email);
        }
    }

    @Override
    public void onConfirmDialogResult(String input) {
        String email = view.getBackupEmail();
        if (input != null && input.trim().equalsIgnoreCase(email)) {
            save(email);
        } else {
            view.showInvalidEmailError();
        }
    }

    private void save(String email) {
        addDisposables(accountRepository.setRecoveryEmail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (view != null) {
                        view.showEmailUpdatedSuccess();
                    }
                }, throwable -> {
                    IxmeMexError error = IxmeMexError.from(throwable);
                    if (view == null) {
                        return;
                    }
                    // The order matters. email_taken and invalid_email get their own messages, and
                    // any other code starting with http_ gets the update error. Only the rest
                    // reaches onError, session_expired among them.
                    if ("email_taken".equals(error.code())) {
                        view.showEmailAlreadyUsedError();
                    } else if ("invalid_email".equals(error.code())) {
                        view.showInvalidEmailError();
                    } else if (error.code().startsWith("http_")) {
                        view.showEmailUpdateError();
                    } else {
                        onError(error);
                    }
                }));
    }

    /** An ended session goes to the app's error bus as well; the screen shows every error. */
    private void onError(IxmeMexError error) {
        // Only a session_expired error gets the request error message; every other code that
        // reaches here gets the generic one.
        if ("session_expired".equals(error.code())) {
            errorSubject.onNext(error);
            view.showRequestError(error);
        } else {
            view.showGenericError(error);
        }
    }
}
