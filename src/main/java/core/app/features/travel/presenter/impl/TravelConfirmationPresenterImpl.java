/*
 * Turns a ticket quote into the confirmation screen and buys it on Buy. loadConfirmation must run
 * first: it keeps the quote that onBuyClicked sends. Amounts are shown as "PHP " plus the quote's
 * string as it came, and only the balance check parses them. The purchase runs on the io scheduler
 * and its result comes back on the main thread to the view, if one is still attached; detach
 * cancels it.
 */
package core.app.features.travel.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.TicketPurchaseConfirmation;

import java.math.BigDecimal;

import app.core.data.config.AppConfig;
import app.core.domain.usecase.ContactUseCase;
import core.app.domain.usecase.TicketUseCase;
import core.app.features.travel.presenter.TravelConfirmationPresenter;
import core.app.features.travel.view.fragment.TravelConfirmationView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Shows the quote: the operator's logo by its kind, the trip, the amounts, and a warning when the
 * total is more than the balance. Buy sends the trip to the backend, which takes the total from the
 * balance (or refuses) and issues the ticket.
 */
public class TravelConfirmationPresenterImpl implements TravelConfirmationPresenter {

    private final Subject<IxmeMexError> errorSubject;
    private final ContactUseCase contactUseCase;
    private final TicketUseCase ticketUseCase;
    private final AppConfig appConfig;
    /**
     * Holds the purchase request so that detach can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null before attachView and after detach; loadConfirmation needs it set.
     */
    private TravelConfirmationView view;
    /**
     * Set by loadConfirmation; onBuyClicked sends whatever quote this holds.
     */
    private TicketPurchaseConfirmation confirmation;

    public TravelConfirmationPresenterImpl(Subject<IxmeMexError> errorSubject, ContactUseCase contactUseCase,
            TicketUseCase ticketUseCase, AppConfig appConfig) {
        this.errorSubject = errorSubject;
        this.contactUseCase = contactUseCase;
        this.ticketUseCase = ticketUseCase;
        this.appConfig = appConfig;
    }

    @Override
    public void attachView(TravelConfirmationView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        // clear disposes the pending purchase but, unlike dispose, leaves the container usable for
        // a later attach.
        disposables.clear();
        view = null;
    }

    @Override
    public void loadConfirmation(TicketPurchaseConfirmation confirmation) {
        // Kept first so that Buy sends the quote that is on screen.
        this.confirmation = confirmation;
        view.showHeading(confirmation.routeName);
        // The constant is compared first, so a null or unknown operator type shows the default
        // logo.
        if ("icash".equals(confirmation.operatorType)) {
            view.showIcashLogo();
        } else if ("jeepney".equals(confirmation.operatorType)) {
            view.showJeepneyLogo();
        } else {
            view.showDefaultOperatorLogo();
        }
        view.showOperator(confirmation.operatorName);
        view.showRoute(confirmation.routeName);
        view.showOrigin(confirmation.originName);
        view.showDestination(confirmation.destinationName);
        // The amounts are not reformatted: a fare of "15.00" shows as "PHP 15.00".
        view.showFare("PHP " + confirmation.fare);
        view.showConvenienceFee("PHP " + confirmation.fee);
        view.showTotalTicketPrice("PHP " + confirmation.total);
        view.showAvailableBalance("PHP " + confirmation.balance);
        // BigDecimal compares by value, not by string: a total of "150.00" against a balance of
        // "120.50" gives 1 and shows the warning, while "100.00" against "100" gives 0 and shows
        // none. Both strings must parse as decimals.
        if (new BigDecimal(confirmation.total).compareTo(new BigDecimal(confirmation.balance)) > 0) {
            view.showInsufficientBalanceWarning();
        }
    }

    @Override
    public void onBuyClicked() {
        // The quote goes to the backend as loaded; the screen itself does not stop Buy when the
        // balance is short.
        disposables.add(ticketUseCase.buy(confirmation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ticket -> {
                    // The check skips a reply that arrives once the view is gone.
                    if (view != null) {
                        view.onTicketPurchased(ticket);
                    }
                }, throwable -> {
                    // Any failure, the backend refusing the purchase included, is turned into an
                    // IxmeMexError for the view.
                    if (view != null) {
                        view.showError(IxmeMexError.from(throwable));
                    }
                }));
    }
}
