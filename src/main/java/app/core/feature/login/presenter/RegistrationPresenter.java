package app.core.feature.login.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.login.view.contract.RegistrationView;

/**
 * Presenter of the registration form.
 */
public interface RegistrationPresenter extends ViewAttachablePresenter<RegistrationView> {

    void start();

    void onPasswordFocusChanged(boolean hasFocus);

    void onContinueClicked();

    /** The consents were answered on the data privacy screen. */
    void onConsentsUpdated();
}
