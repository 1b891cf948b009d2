package core.app.feature.dataprivacy.presenter.impl;

import com.ixmemex.domain.model.Consent;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import core.app.feature.dataprivacy.presenter.DataPrivacyPolicyPresenter;
import core.app.feature.dataprivacy.view.contract.DataPrivacyPolicyView;

/**
 * Agreeing to the terms and policy either gives every consent at once ("enable all" ticked), or
 * goes on to choose them one by one. With no consents to choose, agreeing is all there is.
 */
public class DataPrivacyPolicyPresenterImpl extends BasePresenter<DataPrivacyPolicyView>
        implements DataPrivacyPolicyPresenter {

    @Override
    public void proceed() {
        List<Consent> consents = view.getConsents();
        if (view.isEnableAllChecked() || consents.isEmpty()) {
            List<Consent> accepted = new ArrayList<>();
            for (Consent consent : consents) {
                accepted.add(new Consent(consent.name, true));
            }
            view.acceptConsents(accepted);
        } else {
            view.showConsentChoices();
        }
    }
}
