package core.app.features.travel.presenter;

import com.ixmemex.domain.model.PurchasedTicket;

import core.app.features.travel.view.fragment.TravelReceiptView;

/** The receipt of the executed purchase, its share and its QR view. */
public interface TravelReceiptPresenter {

    void attachView(TravelReceiptView view);

    void detach();

    void executePurchase(PurchasedTicket purchasedTicket);

    void shareTicket(PurchasedTicket purchasedTicket);

    void viewQr(PurchasedTicket purchasedTicket);
}
