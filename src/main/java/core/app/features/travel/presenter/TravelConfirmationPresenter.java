package core.app.features.travel.presenter;

import com.ixmemex.domain.model.TicketPurchaseConfirmation;

import core.app.features.travel.view.fragment.TravelConfirmationView;

/** Shows the quoted ticket; Buy has the backend buy it. */
public interface TravelConfirmationPresenter {

    void attachView(TravelConfirmationView view);

    void detach();

    void loadConfirmation(TicketPurchaseConfirmation confirmation);

    void onBuyClicked();
}
