package core.app.feature.dataprivacy.presenter.impl;

import com.ixmemex.domain.model.Consent;

import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.AnalyticsEvent;
import core.app.feature.dataprivacy.presenter.DataPrivacyDialogPresenter;
import core.app.feature.dataprivacy.view.contract.DataPrivacyDialogView;

/**
 * OK on the data privacy dialog agrees to what it asks: each consent is recorded as given, the
 * agreement is tracked with where the dialog was opened from, and the screen behind gets the
 * answers.
 */
public class DataPrivacyDialogPresenterImpl extends BasePresenter<DataPrivacyDialogView>
        implements DataPrivacyDialogPresenter {

    @Override
    public void onButtonOkClicked() {
        List<Consent> consents = view.getConsents();
        for (Consent consent : consents) {
            consent.accepted = true;
        }

        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.AGREE);
        event.putAttribute(AnalyticsEvent.EventKey.SOURCE, view.getSource());
        view.trackEvent(event);

        view.onConsentsAccepted(consents);
    }
}
