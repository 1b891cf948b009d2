/*
 * Loads the backup email on first show and on each pull to refresh, and asks the backend to mail
 * the verification link again. Both loads go through load(), whose flag decides how a failure
 * shows: a first load reports it through onError, while a refresh only plays the refresh error
 * animation. onRecoveryEmailLoaded sets the status, the description and the verify button
 * together. onError forwards session_expired errors to errorSubject before the screen shows any
 * error.
 */
package app.core.presentation.settings.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.domain.model.RecoveryEmailInfo;
import app.core.domain.model.RecoveryEmailInfoImpl;
import app.core.domain.repository.AccountRepository;
import app.core.presentation.settings.presenter.AccountRecoveryEmailPresenter;
import app.core.presentation.settings.view.contract.AccountRecoveryEmailView;
import core.app.domain.repository.EkycProfileStore;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The backup email and whether it was verified, read again on each pull to refresh; "verify now"
 * mails the link again.
 */
public class AccountRecoveryEmailPresenterImpl extends BasePresenter<AccountRecoveryEmailView>
        implements AccountRecoveryEmailPresenter {

    public final EkycProfileStore ekycProfileStore;
    public final AccountRepository accountRepository;
    /**
     * The shared error bus; only errors whose code is session_expired are pushed here.
     */
    public final Subject<IxmeMexError> errorSubject;

    public AccountRecoveryEmailPresenterImpl(EkycProfileStore ekycProfileStore, AccountRepository accountRepository,
            Subject<IxmeMexError> errorSubject) {
        this.ekycProfileStore = ekycProfileStore;
        this.accountRepository = accountRepository;
        this.errorSubject = errorSubject;
    }

    @Override
    public void onViewReady() {
        load(false);
    }

    @Override
    public void onRefresh() {
        load(true);
    }

    /**
     * The spinner shows before the request starts. Once a view is attached, it is hidden on either
     * outcome; if the view is gone by then, nothing is shown.
     */
    private void load(boolean refreshing) {
        view.showRefreshing();
        addDisposables(accountRepository.getRecoveryEmail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (view != null) {
                        view.hideRefreshing();
                        view.showRecoveryEmail(info);
                    }
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.hideRefreshing();
                    // On a pull to refresh, every failure ends at the animation, session_expired
                    // included, so errorSubject hears of a failure only from a first load.
                    if (refreshing) {
                        view.showRefreshErrorAnimation();
                    } else {
                        onError(IxmeMexError.from(throwable));
                    }
                }));
    }

    @Override
    public void onRecoveryEmailLoaded(RecoveryEmailInfo info) {
        // The three calls of each branch go together, so the verify button is visible exactly when
        // the email is unverified.
        if (info.isVerified()) {
            view.showVerifiedStatus();
            view.showVerifiedDescription();
            view.hideVerifyButton();
        } else {
            view.showUnverifiedStatus();
            view.showUnverifiedDescription();
            view.showVerifyButton();
        }
    }

    @Override
    public void onVerifyNowClicked() {
        addDisposables(accountRepository.resendRecoveryEmail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (view != null) {
                        // The answer is read as a RecoveryEmailInfoImpl for its email field, and
                        // the email screen opens with that address rather than with anything
                        // typed.
                        view.openEmailScreen(((RecoveryEmailInfoImpl) info).email);
                    }
                }, throwable -> {
                    if (view != null) {
                        onError(IxmeMexError.from(throwable));
                    }
                }));
    }

    private void onError(IxmeMexError error) {
        if ("session_expired".equals(error.code())) {
            errorSubject.onNext(error);
        }
        view.showError(error);
    }
}
