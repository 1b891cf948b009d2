/*
 * Lists what the presenter and the fragments call on the login activity: showing each step, moving
 * on, opening other screens and the error dialogs.
 */
package core.app.mvp.login.view.contract;

import com.ixmemex.domain.model.Consent;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.List;

/**
 * The login activity as its presenter and its fragments drive it.
 */
public interface LoginView {

    void showLoginFragment();

    /**
     * The presenter passes null as captchaToken and the number as the user entered it.
     */
    void showOtpFragment(String captchaToken, String mobileNumber);

    void submitMobile(String mobile);

    /**
     * Takes the raw input, before formatMobileNumber formats it.
     */
    void onInputChanged(String unformattedInput);

    void goToNextStep();

    void openForgotPassword();

    void openDataPrivacy(List<Consent> consents, String source);

    void showDataPrivacyDialog();

    void showErrorAfterPopping(String title, IxmeMexError error);

    void showErrorDialog(String title, IxmeMexError error);

    void showTitledErrorDialog(String title, String message);
}
