/*
 * refreshCardNumber fetches the virtual card on an IO thread. On the main thread it keeps the card
 * in the card field and shows the masked number and an active or inactive image. blockCard reads
 * the kept card, so it waits for a successful load. Network failures and the backend's refusals
 * are shown differently.
 */
package e.a.a.k.b.s;

import com.ixmemex.data.api.model.CardsResponse;
import com.ixmemex.domain.model.IxmeMexError;

import java.io.IOException;

import app.core.base.mvp.BasePresenter;
import e.a.a.k.b.VirtualCardSettingsPresenter;
import e.a.a.k.c.d.VirtualCardSettingsView;
import e.a.k.b.AccountBalanceUseCase;
import e.a.k.b.CardSettingsRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** Shows the virtual card's number with all but the last four digits masked, and its status. */
public class VirtualCardSettingsPresenterImpl extends BasePresenter<VirtualCardSettingsView>
        implements VirtualCardSettingsPresenter {

    public final CardSettingsRepository cardSettingsRepository;
    public final AccountBalanceUseCase accountBalanceUseCase;
    public final Subject<IxmeMexError> errorSubject;
    /** The card as last loaded; null until then. */
    public CardsResponse.Card card;

    public VirtualCardSettingsPresenterImpl(CardSettingsRepository cardSettingsRepository,
            AccountBalanceUseCase accountBalanceUseCase, Subject<IxmeMexError> errorSubject) {
        this.cardSettingsRepository = cardSettingsRepository;
        this.accountBalanceUseCase = accountBalanceUseCase;
        this.errorSubject = errorSubject;
    }

    @Override
    public void loadCards() {
        refreshCardNumber();
    }

    @Override
    public void refreshCardNumber() {
        addDisposables(cardSettingsRepository.getVirtualCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    card = loaded;
                    view.dismissError();
                    // A null number becomes empty, so the mask below shows just the dots.
                    String number = loaded.number == null ? "" : loaded.number;
                    // Example: "1234567812345678" shows "•••• 5678"; a number shorter than four
                    // digits, such as "12", shows whole because the start index is clamped at 0.
                    view.showCardNumber("•••• " + number.substring(Math.max(0, number.length() - 4)));
                    // Only the status active gets the active image; null or any other status shows
                    // the inactive one.
                    if ("active".equals(loaded.status)) {
                        view.showActiveCardImage();
                    } else {
                        view.showInactiveCardImage();
                    }
                }, error -> {
                    // An IOException means no response arrived; other errors show the backend's
                    // message.
                    if (error instanceof IOException) {
                        view.showLoadFailure();
                    } else {
                        view.showFailure(IxmeMexError.from(error).message());
                    }
                }));
    }

    /** Only a card that is loaded and not blocked yet can be blocked. */
    @Override
    public void blockCard() {
        if (card != null && !"blocked".equals(card.status)) {
            // Only the id is passed, whereas the physical card's block navigation also passes the
            // card's type.
            view.openBlockCard(card.id);
        }
    }
}
