/*
 * onViewReady does nothing, so the only backend call is the one each Activate tap starts through
 * the card repository. Success calls onActivationFinished without passing on the issued card.
 * Failure is converted to an IxmeMexError and split by its code between the upgrade prompt and the
 * backend's own message.
 */
package core.app.feature.card.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import core.app.domain.repository.EkycProfileStore;
import core.app.feature.card.presenter.ActivateVirtualCardPresenter;
import core.app.feature.card.view.contract.ActivateVirtualCardView;
import e.a.k.b.CardRepository;
import e.a.k.b.CardSettingsRepository;
import e.a.k.b.OrderRepository;
import io.reactivex.rxjava3.subjects.Subject;

/** Has the backend issue the account its virtual card; an account that is not verified is offered the upgrade. */
public class ActivateVirtualCardPresenterImpl extends BasePresenter<ActivateVirtualCardView>
        implements ActivateVirtualCardPresenter {

    /**
     * Source of the activation call in onActivateNowClicked.
     */
    public final CardRepository cardRepository;
    public final OrderRepository orderRepository;
    public final CardSettingsRepository cardSettingsRepository;
    public final EkycProfileStore ekycProfileStore;
    public final Subject<IxmeMexError> errorSubject;

    public ActivateVirtualCardPresenterImpl(CardRepository cardRepository, OrderRepository orderRepository,
            CardSettingsRepository cardSettingsRepository, EkycProfileStore ekycProfileStore,
            Subject<IxmeMexError> errorSubject) {
        this.cardRepository = cardRepository;
        this.orderRepository = orderRepository;
        this.cardSettingsRepository = cardSettingsRepository;
        this.ekycProfileStore = ekycProfileStore;
        this.errorSubject = errorSubject;
    }

    /** The activation screen shows nothing loaded: the backend is asked only once the user taps Activate. */
    @Override
    public void onViewReady() {
    }

    @Override
    public void onActivateNowClicked() {
        // Each tap calls activateVirtualCard and subscribes again, so repeated taps start separate
        // calls.
        addDisposables(cardRepository.activateVirtualCard().subscribe(card -> view.onActivationFinished(), error -> {
            IxmeMexError refusal = IxmeMexError.from(error);
            // Putting the constant first keeps a null code safe: it falls to the message branch,
            // as does every code other than upgrade_required.
            if ("upgrade_required".equals(refusal.code())) {
                view.showUpgradeRequired();
            } else {
                view.showVirtualError(refusal.message());
            }
        }));
    }
}
