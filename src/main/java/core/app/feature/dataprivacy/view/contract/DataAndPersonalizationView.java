package core.app.feature.dataprivacy.view.contract;

import com.ixmemex.domain.model.Consent;

import java.util.List;

/**
 * The data privacy screen's second step, a switch per consent, as its presenter drives it.
 */
public interface DataAndPersonalizationView {

    void setAllConsentsChecked(boolean checked);

    /** Each consent as the user left its switch. */
    List<Consent> getChosenConsents();

    /** Hands the answered consents to the screen that opened the data privacy screen. */
    void acceptConsents(List<Consent> consents);
}
