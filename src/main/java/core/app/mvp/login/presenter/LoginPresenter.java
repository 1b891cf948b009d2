package core.app.mvp.login.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.mvp.login.view.contract.LoginView;

/**
 * Presenter of the login activity: which step shows, and the mobile number between them.
 */
public interface LoginPresenter extends ViewAttachablePresenter<LoginView> {

    void loadInitialScreen();

    void handleMobileNumber(String mobileNumber);

    String formatMobileNumber(String unformattedInput);
}
