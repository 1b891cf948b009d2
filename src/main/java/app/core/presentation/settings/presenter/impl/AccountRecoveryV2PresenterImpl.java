/*
 * Saves a new backup email in two steps: onSubmit checks the format and opens the confirm dialog,
 * and onConfirmDialogResult saves only when the email typed there matches the form's. setUpScreen
 * picks the title and stores isUseDifferentEmail. The success path passes that flag on with the
 * saved email, so setUpScreen must run before a confirm for the flag to be set. Failures map
 * invalid_email and session_expired to their own messages; every other code, email_taken included,
 * shows the generic error.
 */
package app.core.presentation.settings.presenter.impl;

import android.util.Patterns;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.model.RecoveryEmailInfoImpl;
import app.core.domain.repository.AccountRepository;
import app.core.domain.repository.MessageHelper;
import app.core.presentation.settings.presenter.AccountRecoveryV2Presenter;
import app.core.presentation.settings.view.contract.AccountRecoveryV2View;
import core.app.domain.repository.EkycProfileStore;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Records the backup email once the user typed it a second time in the confirm dialog; the
 * backend then mails a verification link, and the "sent" dialog says where.
 */
public class AccountRecoveryV2PresenterImpl extends BasePresenter<AccountRecoveryV2View>
        implements AccountRecoveryV2Presenter {

    /**
     * The field label handed to the view's email validator in setUpScreen.
     */
    public static final String EMAIL_LABEL = "Email address";

    public final EkycProfileStore ekycProfileStore;
    public final AccountRepository accountRepository;
    public final MessageHelper messageHelper;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;
    /**
     * Stays false until setUpScreen sets it; it is passed as the second argument of
     * navigateToEmail.
     */
    public boolean isUseDifferentEmail;

    public AccountRecoveryV2PresenterImpl(EkycProfileStore ekycProfileStore, AccountRepository accountRepository,
            MessageHelper messageHelper, AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        this.ekycProfileStore = ekycProfileStore;
        this.accountRepository = accountRepository;
        this.messageHelper = messageHelper;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void setUpScreen(boolean isUseDifferentEmail) {
        this.isUseDifferentEmail = isUseDifferentEmail;
        if (isUseDifferentEmail) {
            view.showTitleWithoutReminder();
        } else {
            view.showTitleWithReminder();
        }
        view.addEmailValidator(EMAIL_LABEL);
    }

    @Override
    public void onSubmit() {
        if (!Patterns.EMAIL_ADDRESS.matcher(view.getBackupEmail()).matches()) {
            view.showInvalidEmailError();
        } else {
            view.showConfirmDialog();
        }
    }

    @Override
    public void onConfirmDialogResult(String input) {
        String email = view.getBackupEmail();
        // The answer is compared trimmed and ignoring case. A null or different answer only opens
        // the info dialog and sends nothing.
        if (input == null || !input.trim().equalsIgnoreCase(email)) {
            view.showInfoDialog();
            return;
        }
        addDisposables(accountRepository.setRecoveryEmail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (view != null) {
                        // The email passed on is the one the backend answered with, read from the
                        // RecoveryEmailInfoImpl, not the typed text.
                        view.navigateToEmail(((RecoveryEmailInfoImpl) info).email, isUseDifferentEmail);
                    }
                }, throwable -> {
                    IxmeMexError error = IxmeMexError.from(throwable);
                    if (view == null) {
                        return;
                    }
                    if ("invalid_email".equals(error.code())) {
                        view.showInvalidEmailError();
                    } else if ("session_expired".equals(error.code())) {
                        errorSubject.onNext(error);
                        view.showRequestError(error);
                    } else {
                        view.showGenericError(error);
                    }
                }));
    }
}
