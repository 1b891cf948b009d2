/*
 * Loads one card by its fund source id on an IO thread. On the main thread it keeps the card in
 * the card field and shows its number and a picture for its status. resetPin and blockCard read
 * that kept card, so they do nothing until a load has succeeded, and after a reload they use the
 * newest copy. Load failures are split into network errors and the backend's refusals.
 */
package e.a.a.k.b.s;

import com.ixmemex.data.api.model.CardsResponse;
import com.ixmemex.domain.model.IxmeMexError;

import java.io.IOException;

import app.core.base.mvp.BasePresenter;
import e.a.a.k.b.PhysicalCardSettingsPresenter;
import e.a.a.k.c.d.PhysicalCardSettingsView;
import e.a.k.b.CardSettingsRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Shows a physical card as the backend has it (new, inactive or blocked) and opens its Reset PIN
 * and Block screens once it is loaded.
 */
public class PhysicalCardSettingsPresenterImpl extends BasePresenter<PhysicalCardSettingsView>
        implements PhysicalCardSettingsPresenter {

    public final CardSettingsRepository cardSettingsRepository;
    public final Subject<IxmeMexError> errorSubject;
    /** The card as last loaded; null until then. */
    public CardsResponse.Card card;

    public PhysicalCardSettingsPresenterImpl(CardSettingsRepository cardSettingsRepository,
            Subject<IxmeMexError> errorSubject) {
        this.cardSettingsRepository = cardSettingsRepository;
        this.errorSubject = errorSubject;
    }

    @Override
    public void loadCardDetails(String fundSourceId) {
        addDisposables(cardSettingsRepository.getCard(fundSourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    // Kept for resetPin and blockCard.
                    card = loaded;
                    // Clears an error left by an earlier failed load.
                    view.dismissError();
                    view.showCardNumber(loaded.number);
                    // Any status other than blocked or inactive, null included, shows the new card
                    // image.
                    if ("blocked".equals(loaded.status)) {
                        view.showBlockedCardImage();
                    } else if ("inactive".equals(loaded.status)) {
                        view.showInactiveCardImage();
                    } else {
                        view.showNewCardImage();
                    }
                }, error -> {
                    // An IOException means no response came back and gets the generic load
                    // failure; other errors show the backend's message.
                    if (error instanceof IOException) {
                        view.showLoadFailure();
                    } else {
                        view.showFailure(IxmeMexError.from(error).message());
                    }
                }));
    }

    @Override
    public void loadCardName(String fundSourceName) {
        view.showCardName(fundSourceName);
    }

    @Override
    public void resetPin() {
        // A tap before the first successful load is ignored.
        if (card != null) {
            view.onCardNumberEntered(card.number);
        }
    }

    /** A blocked card cannot be blocked again; the block screen is told the card's id and kind. */
    @Override
    public void blockCard() {
        if (card != null && !"blocked".equals(card.status)) {
            view.onCardNavigate(card.id, card.type);
        }
    }
}
