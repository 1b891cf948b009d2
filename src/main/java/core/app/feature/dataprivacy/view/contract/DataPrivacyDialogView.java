package core.app.feature.dataprivacy.view.contract;

import com.ixmemex.domain.model.Consent;

import java.util.List;

import app.core.common.util.AnalyticsEvent;

/**
 * The data privacy dialog as its presenter drives it.
 */
public interface DataPrivacyDialogView {

    /** The consents the dialog asks for; empty when it was shown without any. */
    List<Consent> getConsents();

    /** Where the dialog was opened from, e.g. "registration". */
    String getSource();

    void trackEvent(AnalyticsEvent event);

    /** Hands the answered consents to the screen that showed the dialog, and closes it. */
    void onConsentsAccepted(List<Consent> consents);
}
