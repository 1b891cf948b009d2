/*
 * Contract for the change-password form: setup, submit, and submit from the retype field.
 */
package app.main.feature.settings.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.feature.settings.view.fragment.ChangePasswordView;

public interface ChangePasswordPresenter extends ViewAttachablePresenter<ChangePasswordView> {

    void start();

    void changePassword();

    void onRetypeDone();
}
