/*
 * Receives the quote as display strings, one logo call for the operator's kind, and then the
 * purchase's outcome.
 */
package core.app.features.travel.view.fragment;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PurchasedTicket;

/** The ticket's confirmation: the trip, its price and the balance; Buy buys it. */
public interface TravelConfirmationView {

    void showHeading(String route);

    void showIcashLogo();

    void showJeepneyLogo();

    void showDefaultOperatorLogo();

    void showOperator(String operator);

    void showRoute(String route);

    void showOrigin(String origin);

    void showDestination(String destination);

    void showFare(String fare);

    void showConvenienceFee(String convenienceFee);

    void showTotalTicketPrice(String totalTicketPrice);

    void showAvailableBalance(String availableBalance);

    /**
     * Called only when the total is more than the balance; the presenter never hides it again.
     */
    void showInsufficientBalanceWarning();

    /**
     * Called on the main thread with the ticket the backend issued.
     */
    void onTicketPurchased(PurchasedTicket purchasedTicket);

    void showError(IxmeMexError error);
}
