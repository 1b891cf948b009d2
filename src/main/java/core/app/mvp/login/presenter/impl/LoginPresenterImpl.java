package core.app.mvp.login.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.mvp.login.presenter.LoginPresenter;
import core.app.mvp.login.view.contract.LoginView;

/**
 * The login form first; once the backend accepted the credentials, the code step for the number.
 */
public class LoginPresenterImpl extends BasePresenter<LoginView> implements LoginPresenter {

    @Override
    public void loadInitialScreen() {
        view.showLoginFragment();
    }

    @Override
    public void handleMobileNumber(String mobileNumber) {
        // No captcha runs in this build: the backend's code by SMS is the only check.
        view.showOtpFragment(null, mobileNumber);
    }

    /** "09171234567" or "9171234567" reads as "+63 917 123 4567"; other input is shown as typed. */
    @Override
    public String formatMobileNumber(String unformattedInput) {
        String digits = unformattedInput == null ? "" : unformattedInput.replaceAll("\\D", "");
        if (digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        if (digits.length() != 10) {
            return unformattedInput;
        }
        return "+63 " + digits.substring(0, 3) + " " + digits.substring(3, 6) + " " + digits.substring(6);
    }
}
