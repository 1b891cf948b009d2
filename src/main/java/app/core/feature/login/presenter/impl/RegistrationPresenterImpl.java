package app.core.feature.login.presenter.impl;

import com.ixmemex.data.api.model.ConsentRequest;
import com.ixmemex.data.api.model.RegistrationRequest;
import com.ixmemex.domain.model.Consent;
import com.ixmemex.domain.model.IxmeMexError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.feature.login.presenter.RegistrationPresenter;
import app.core.feature.login.view.contract.RegistrationView;
import core.app.domain.repository.AuthRepository;
import core.app.domain.repository.OtpRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Checks the registration form, has the user answer the data privacy consents, then sends the
 * registration: the backend checks it and texts a code, which the verify screen takes.
 */
public class RegistrationPresenterImpl extends BasePresenter<RegistrationView> implements RegistrationPresenter {

    /** The consent registration cannot go on without. */
    public static final String CONSENT_PRIVACY_POLICY = "privacy_policy";
    public static final String CONSENT_PERSONALIZATION = "personalization";

    /** The password rule the criteria text states, and the backend enforces. */
    public static final int PASSWORD_MIN_LENGTH = 8;

    public final AppConfig appConfig;
    public final OtpRepository otpRepository;
    public final AuthRepository authRepository;

    public RegistrationPresenterImpl(AppConfig appConfig, OtpRepository otpRepository, AuthRepository authRepository) {
        this.appConfig = appConfig;
        this.otpRepository = otpRepository;
        this.authRepository = authRepository;
    }

    @Override
    public void start() {
        view.setupAppBar();
        view.setPasswordCriteriaText();
        view.hidePasswordCriteria();
        view.bindTextWatchers();

        String deepLink = view.getDeepLinkData();
        if (deepLink != null) {
            view.handleDeepLink(deepLink);
        }
    }

    @Override
    public void onPasswordFocusChanged(boolean hasFocus) {
        // The criteria show while the password is being typed.
        if (hasFocus) {
            view.showPasswordCriteria();
        } else {
            view.hidePasswordCriteria();
        }
    }

    @Override
    public void onContinueClicked() {
        if (!isFormValid()) {
            return;
        }
        Map<String, Boolean> consents = view.getConsent();
        if (consents == null) {
            // Not asked yet: the answer comes back through onConsentsUpdated.
            view.showConsents(requestedConsents());
        } else if (!isConsentGiven(consents)) {
            view.showConsentRequired();
        } else {
            register(consents);
        }
    }

    @Override
    public void onConsentsUpdated() {
        Map<String, Boolean> consents = view.getConsent();
        if (consents == null || !isConsentGiven(consents)) {
            view.showConsentRequired();
        } else if (isFormValid()) {
            register(consents);
        }
    }

    /** Shows the first problem of each field; true when all can be sent. */
    public boolean isFormValid() {
        boolean valid = true;
        if (view.getFirstName().trim().isEmpty()) {
            view.showFirstNameError();
            valid = false;
        }
        if (view.getLastName().trim().isEmpty()) {
            view.showLastNameError();
            valid = false;
        }
        String mobileNumber = view.getMobileNumber().trim();
        if (mobileNumber.isEmpty()) {
            view.showMobileNumberError();
            valid = false;
        } else if (!isMobileNumber(toLocalNumber(mobileNumber))) {
            // Something was typed but no code can be texted to it: the user is asked to check it.
            view.showMobileNumberConfirmation();
            valid = false;
        }
        String password = view.getPassword();
        if (password.isEmpty()) {
            view.showPasswordError();
            valid = false;
        } else if (!meetsPasswordCriteria(password)) {
            // Clearing the field shows its error; the criteria say what a password needs.
            view.clearPassword();
            view.showPasswordCriteria();
            valid = false;
        }
        return valid;
    }

    public void register(Map<String, Boolean> consents) {
        RegistrationRequest request = new RegistrationRequest();
        request.firstName = view.getFirstName().trim();
        request.lastName = view.getLastName().trim();
        request.mobileNumber = toLocalNumber(view.getMobileNumber());
        request.password = view.getPassword();
        String backUpNumber = view.getBackUpNumber().trim();
        request.backupMobileNumber = backUpNumber.isEmpty() ? null : toLocalNumber(backUpNumber);
        for (Map.Entry<String, Boolean> consent : consents.entrySet()) {
            request.consents.add(new ConsentRequest(consent.getKey(), Boolean.TRUE.equals(consent.getValue())));
        }

        addDisposables(authRepository.register(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.dismissLoader();
                    view.onRegistrationSuccess();
                }, error -> {
                    view.dismissLoader();
                    if (error instanceof HttpException || error instanceof IOException) {
                        view.showIxmeMexError(IxmeMexError.from(error));
                    } else {
                        view.showGenericError();
                    }
                }));
    }

    /** The consents the data privacy screen asks for, none given yet. */
    public static List<Consent> requestedConsents() {
        List<Consent> consents = new ArrayList<>();
        consents.add(new Consent(CONSENT_PRIVACY_POLICY, false));
        consents.add(new Consent(CONSENT_PERSONALIZATION, false));
        return consents;
    }

    public static boolean isConsentGiven(Map<String, Boolean> consents) {
        return Boolean.TRUE.equals(consents.get(CONSENT_PRIVACY_POLICY));
    }

    /** The number as the backend takes it, 09 and nine digits, from what was typed after +63. */
    public static String toLocalNumber(String typed) {
        String digits = typed.replaceAll("[\\s-]", "");
        return digits.matches("9\\d{9}") ? "0" + digits : digits;
    }

    public static boolean isMobileNumber(String localNumber) {
        return localNumber.matches("09\\d{9}");
    }

    /** At least 8 characters, with an uppercase letter, a lowercase letter and a digit. */
    public static boolean meetsPasswordCriteria(String password) {
        return password.length() >= PASSWORD_MIN_LENGTH
                && password.chars().anyMatch(Character::isUpperCase)
                && password.chars().anyMatch(Character::isLowerCase)
                && password.chars().anyMatch(Character::isDigit);
    }
}
