/*
 * changePassword checks the password locally first. It then asks the backend to start the number
 * change on an io thread and handles the answer on the main thread. The request id that comes back
 * is stored under a fixed key and passed to the view with the password. A wrong password is a
 * retryable error; any other error is reported as final, and an expired session also reaches the
 * app-wide stream.
 */
package app.core.feature.settings.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.data.local.LocalStore;
import app.core.domain.common.PasswordValidator;
import app.core.domain.repository.MessageHelper;
import app.core.feature.settings.presenter.ChangeMinPasswordPresenter;
import app.core.feature.settings.view.dialog.ChangeMinPasswordView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The password check that opens a change of mobile number. The change it opens is kept on the
 * device until the new number is verified.
 */
public class ChangeMinPasswordPresenterImpl extends BasePresenter<ChangeMinPasswordView>
        implements ChangeMinPasswordPresenter {

    /** The LocalStore key of the change of number that the last password check opened. */
    public static final String KEY_CHANGE_REQUEST = "change_min_request_id";

    public final LocalStore localStore;
    public final MessageHelper messageHelper;
    public final PasswordValidator passwordValidator;
    public final Subject<IxmeMexError> errorSubject;

    public ChangeMinPasswordPresenterImpl(LocalStore localStore, MessageHelper messageHelper,
            PasswordValidator passwordValidator, Subject<IxmeMexError> errorSubject) {
        this.localStore = localStore;
        this.messageHelper = messageHelper;
        this.passwordValidator = passwordValidator;
        this.errorSubject = errorSubject;
    }

    @Override
    public void changePassword(String password) {
        // Any password the validator rejects, not only an empty one, shows this error and sends
        // nothing to the backend.
        if (!passwordValidator.isValid(password)) {
            view.showEmptyPasswordError();
            return;
        }
        addDisposables(messageHelper.startMobileNumberChange(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestId -> {
                    // The id is stored before the view check, so it is kept even if the dialog
                    // went away while the call ran.
                    localStore.putString(KEY_CHANGE_REQUEST, requestId);
                    // The call can finish after the view is detached; then the stored id is all
                    // that remains.
                    if (view != null) {
                        view.onPasswordUpdated(password, requestId);
                    }
                }, throwable -> {
                    IxmeMexError error = IxmeMexError.from(throwable);
                    if (view == null) {
                        return;
                    }
                    // A wrong password closes the dialog first, then reports an error the user can
                    // retry from.
                    if ("invalid_password".equals(error.code())) {
                        view.hideDialog();
                        view.onRetryableError(error);
                    } else {
                        if ("session_expired".equals(error.code())) {
                            errorSubject.onNext(error);
                        }
                        view.onError(error);
                    }
                }));
    }
}
