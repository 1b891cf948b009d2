package core.app.feature.dataprivacy.view.contract;

import com.ixmemex.domain.model.Consent;

import java.util.List;

/**
 * The data privacy screen's first step, the terms and policy to agree to, as its presenter
 * drives it.
 */
public interface DataPrivacyPolicyView {

    /** The consents the screen was opened with. */
    List<Consent> getConsents();

    /** Whether the user ticked "enable all" for data and personalization. */
    boolean isEnableAllChecked();

    /** On to the step where each consent is chosen. */
    void showConsentChoices();

    /** Hands the answered consents to the screen that opened the data privacy screen. */
    void acceptConsents(List<Consent> consents);
}
