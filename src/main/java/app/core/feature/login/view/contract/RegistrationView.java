package app.core.feature.login.view.contract;

import com.ixmemex.domain.model.Consent;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.List;
import java.util.Map;

/**
 * The registration form as its presenter drives it: the entered details, the field errors, the
 * password criteria and the consents.
 */
public interface RegistrationView {

    void setupAppBar();

    void bindTextWatchers();

    void setPasswordCriteriaText();

    void showPasswordCriteria();

    void hidePasswordCriteria();

    String getFirstName();

    String getLastName();

    String getMobileNumber();

    String getPassword();

    String getBackUpNumber();

    /** The consents the data privacy screen returned, by name; null until it has. */
    Map<String, Boolean> getConsent();

    String getDeepLinkData();

    void handleDeepLink(String deepLink);

    void showFirstNameError();

    void showLastNameError();

    void showMobileNumberError();

    void showPasswordError();

    void clearPassword();

    void showMobileNumberConfirmation();

    void showConsents(List<Consent> consents);

    void showConsentRequired();

    void onRegistrationSuccess();

    void showGenericError();

    void showIxmeMexError(IxmeMexError errorData);

    void dismissLoader();
}
