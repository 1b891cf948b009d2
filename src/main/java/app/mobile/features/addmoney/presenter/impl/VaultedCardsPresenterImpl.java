/*
 * Loads the user's vaulted cards and deletes them through CardsRepository, on an io thread with
 * results on the main thread. Each subscription goes to addDisposables. Every failure is converted
 * to an IxmeMexError and published on the shared errorSubject before the view is told. A failed
 * delete puts the swiped card back in its place in the list.
 */
package app.mobile.features.addmoney.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import java.io.IOException;

import app.core.base.mvp.BasePresenter;
import app.mobile.data.repository.CardsRepository;
import app.mobile.features.addmoney.presenter.VaultedCardsPresenter;
import app.mobile.features.addmoney.ui.view.VaultedCardsView;
import e.a.h.c.BaseFragment2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** The saved cards from the backend; a card is forgotten there before it leaves the list. */
public class VaultedCardsPresenterImpl extends BasePresenter<VaultedCardsView> implements VaultedCardsPresenter {

    /** The error type of any failure but a lost connection. */
    public static final int ERROR_SERVER = 200;

    public final CardsRepository cardsRepository;
    /**
     * Shared with other presenters through the constructor; each failure here is pushed to it with
     * onNext.
     */
    public final Subject<IxmeMexError> errorSubject;

    public VaultedCardsPresenterImpl(CardsRepository cardsRepository, Subject<IxmeMexError> errorSubject) {
        this.cardsRepository = cardsRepository;
        this.errorSubject = errorSubject;
    }

    @Override
    public void getVaultedCards() {
        // Any pending deep link is handed to the view before the cards load, not after they
        // arrive.
        String deepLink = view.getDeepLinkData();
        if (deepLink != null) {
            view.consumeDeepLink(deepLink);
        }
        addDisposables(cardsRepository.getVaultedCards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cards -> {
                    // updateCards is called even for an empty list, so earlier cards are cleared
                    // before the empty message shows.
                    view.updateCards(cards);
                    if (cards.isEmpty()) {
                        view.showEmptyMessage();
                    }
                }, error -> {
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    errorSubject.onNext(ixmeMexError);
                    // An IOException (no connection) maps to BaseFragment2.ERROR_NETWORK; every
                    // other error maps to ERROR_SERVER (200).
                    view.showRetrySnackbar(error instanceof IOException ? BaseFragment2.ERROR_NETWORK : ERROR_SERVER,
                            ixmeMexError.message());
                }));
    }

    @Override
    public void deleteCard(int position, String cardTokenId) {
        // The card stays in the list until the backend confirms the delete; only then is it
        // removed at position.
        addDisposables(cardsRepository.deleteCard(cardTokenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> view.removeCardAt(position), error -> {
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    errorSubject.onNext(ixmeMexError);
                    // The row was already swiped away on screen; this restores it so the list
                    // matches the cards that still exist.
                    view.notifyCardChanged(position);
                    view.showCardsError(ixmeMexError);
                }));
    }
}
