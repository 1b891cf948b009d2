/*
 * Validates the form locally and stops at the first failing rule, showing only that message. Only
 * a form that passes every rule goes to the message helper. The backend's errors are then split
 * between the form's own message and a generic one by error code. A session-expired error is also
 * pushed to the shared error subject, whether or not a view is attached.
 */
package app.main.feature.settings.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.repository.MessageHelper;
import app.main.feature.settings.presenter.ChangePasswordPresenter;
import app.main.feature.settings.view.fragment.ChangePasswordView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Checks the form as the criteria say (8 or more characters, an uppercase and a lowercase letter
 * and a number; typed twice; not the current one), then lets the backend check the current
 * password and store the new one.
 */
public class ChangePasswordPresenterImpl extends BasePresenter<ChangePasswordView> implements ChangePasswordPresenter {

    public final MessageHelper messageHelper;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;

    public ChangePasswordPresenterImpl(MessageHelper messageHelper, AppConfig appConfig,
            Subject<IxmeMexError> errorSubject) {
        this.messageHelper = messageHelper;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void start() {
        view.showPasswordCriteria();
    }

    /**
     * Checks each UTF-16 char. For example, "Passw0rd" passes (8 long, P, lowercase letters, 0),
     * while "password1" fails for lack of an uppercase letter and "Pa55w0r" for being 7 long.
     */
    static boolean meetsCriteria(String password) {
        return password.length() >= 8
                && password.chars().anyMatch(Character::isUpperCase)
                && password.chars().anyMatch(Character::isLowerCase)
                && password.chars().anyMatch(Character::isDigit);
    }

    @Override
    public void changePassword() {
        String current = view.getCurrentPassword();
        String next = view.getNewPassword();
        // The order sets which single message the user sees: missing current, then weak new, then
        // retype mismatch, then new equal to current.
        if (current.isEmpty()) {
            view.showOldPasswordInvalid();
        } else if (!meetsCriteria(next)) {
            view.showNewPasswordInvalid();
        } else if (!next.equals(view.getRetypePassword())) {
            view.showRetypeMismatch();
        } else if (next.equals(current)) {
            view.showPasswordMismatch();
        } else {
            addDisposables(messageHelper.changePassword(current, next)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(message -> {
                        if (view != null) {
                            view.showPasswordChanged(message);
                        }
                    }, throwable -> {
                        IxmeMexError error = IxmeMexError.from(throwable);
                        // Forwarded before the view check, so session expiry reaches the shared
                        // handler even after the form is gone.
                        if ("session_expired".equals(error.code())) {
                            errorSubject.onNext(error);
                        }
                        if (view == null) {
                            return;
                        }
                        // The backend's own refusals (a wrong current password, a weak new one)
                        // are the form's; the rest, such as no connection, are the request's.
                        if (error.code().startsWith("http_") || "network".equals(error.code())
                                || "unexpected".equals(error.code()) || "session_expired".equals(error.code())) {
                            view.showUnexpectedError(error);
                        } else {
                            view.showPasswordChangeError(error);
                        }
                    }));
        }
    }

    @Override
    public void onRetypeDone() {
        // Finishing the retype field submits exactly as the button does, with the same checks.
        changePassword();
    }
}
