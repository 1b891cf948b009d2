/*
 * Passes a bought ticket's fields to the receipt view: the operator, the total as "PHP " plus its
 * string, and the reference, then the success animation. Share passes the same values to the view
 * to capture, and QR hands the whole ticket on. Every method needs an attached view.
 */
package core.app.features.travel.presenter.impl;

import com.ixmemex.domain.model.PurchasedTicket;

import core.app.features.travel.presenter.TravelReceiptPresenter;
import core.app.features.travel.view.fragment.TravelReceiptView;

/** Shows the executed purchase (the operator paid, the total and the reference) and hands on its share and QR. */
public class TravelReceiptPresenterImpl implements TravelReceiptPresenter {

    /**
     * Set by attachView and null after detach, so nothing may be called after detach.
     */
    private TravelReceiptView view;

    @Override
    public void attachView(TravelReceiptView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void executePurchase(PurchasedTicket purchasedTicket) {
        // Only shows the ticket it is given; nothing is sent to the backend here.
        view.showMerchant(purchasedTicket.operatorName);
        view.showAmount("PHP " + purchasedTicket.total);
        view.showReferenceId(purchasedTicket.referenceId);
        view.animateSuccess();
    }

    @Override
    public void shareTicket(PurchasedTicket purchasedTicket) {
        // The last argument is the paid-with line, the same for every receipt.
        view.captureAndShareReceipt(purchasedTicket.operatorName, "PHP " + purchasedTicket.total,
                purchasedTicket.referenceId, "IxmeMex wallet");
    }

    @Override
    public void viewQr(PurchasedTicket purchasedTicket) {
        // The view gets the whole ticket, not single fields.
        view.displayTicket(purchasedTicket);
    }
}
