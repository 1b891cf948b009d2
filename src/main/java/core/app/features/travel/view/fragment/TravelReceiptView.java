package core.app.features.travel.view.fragment;

import com.ixmemex.domain.model.PurchasedTicket;

/** The receipt of a bought ticket: share it, view its QR code, or go home. */
public interface TravelReceiptView {

    void showMerchant(String merchant);

    void showAmount(String amount);

    void showReferenceId(String referenceId);

    void animateSuccess();

    void captureAndShareReceipt(String merchantName, String amount, String referenceId, String paidWith);

    void displayTicket(PurchasedTicket purchasedTicket);
}
