/*
 * Sends the password and the wanted visibility to SettingsRepository.setPublicNameVisible off the
 * main thread, and reports the outcome to the attached dialog on the main thread. The subscription
 * is added to the BasePresenter's disposables. A session expiry is also published on the shared
 * errorSubject.
 */
package core.app.feature.settings.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.data.repository.SettingsRepository;
import app.core.domain.repository.MessageHelper;
import core.app.feature.settings.presenter.DisplayNamePasswordPresenter;
import core.app.feature.settings.view.contract.DisplayNamePasswordView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Saves the public name's visibility with the account's password. A wrong password is shown on
 * the field; any other failure in an error dialog, after which the switch goes back.
 */
public class DisplayNamePasswordPresenterImpl extends BasePresenter<DisplayNamePasswordView>
        implements DisplayNamePasswordPresenter {

    public final SettingsRepository settingsRepository;
    public final MessageHelper messageHelper;
    /**
     * Shared error stream; of all the failures handled here, only session_expired is pushed onto
     * it.
     */
    public final Subject<IxmeMexError> errorSubject;

    public DisplayNamePasswordPresenterImpl(SettingsRepository settingsRepository, MessageHelper messageHelper,
            Subject<IxmeMexError> errorSubject) {
        this.settingsRepository = settingsRepository;
        this.messageHelper = messageHelper;
        this.errorSubject = errorSubject;
    }

    @Override
    public void start() {
    }

    @Override
    public void submitPassword(String password, boolean enabled) {
        // A null or empty password never reaches the backend and gets the same error as a rejected
        // one.
        if (password == null || password.isEmpty()) {
            view.showInvalidPasswordError();
            return;
        }
        addDisposables(settingsRepository.setPublicNameVisible(password, enabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> {
                    // The view may have detached while the request ran; in that case the result is
                    // dropped.
                    if (view != null) {
                        view.hideDialog();
                        view.onPublicNameSettingSaved();
                    }
                }, throwable -> {
                    IxmeMexError error = IxmeMexError.from(throwable);
                    if (view == null) {
                        return;
                    }
                    // Failures are told apart by code. invalid_password keeps the dialog open with
                    // the field error, and session_expired also keeps it open and shows a request
                    // error. Any other code closes the dialog before showing the error.
                    if ("invalid_password".equals(error.code())) {
                        view.showInvalidPasswordError();
                    } else if ("session_expired".equals(error.code())) {
                        errorSubject.onNext(error);
                        view.showRequestError(error);
                    } else {
                        view.hideDialog();
                        view.showError(error);
                    }
                }));
    }
}
