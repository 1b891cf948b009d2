package core.app.feature.card.presenter.impl;

import com.ixmemex.data.api.model.CardsResponse;
import com.ixmemex.domain.model.IxmeMexError;

import core.app.data.preference.UserPreferences;
import core.app.domain.repository.EkycProfileStore;
import e.a.k.b.CardSettingsRepository;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Links a physical card (the new flow): as the old flow, but a verified (KYC) account is told where
 * to load the card, and one that is not is offered the upgrade.
 */
public class NewActivatePhysicalCardPresenterImpl extends ActivatePhysicalCardPresenterImpl {

    public NewActivatePhysicalCardPresenterImpl(UserPreferences userPreferences, CardSettingsRepository cardSettingsRepository,
            EkycProfileStore ekycProfileStore, Subject<IxmeMexError> errorSubject) {
        super(userPreferences, cardSettingsRepository, ekycProfileStore, errorSubject);
    }

    @Override
    protected void onLinked(CardsResponse.Card card) {
        if (card.kyc) {
            view.onThreeCardsAdded();
        } else {
            view.onCardActivationSuccess();
        }
    }
}
