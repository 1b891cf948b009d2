/*
 * The receipt screen's presenter: one paid transaction goes in through setBillerTransaction, then
 * taps and errors come in from the view.
 */
package core.app.feature.bills.presenter;

import com.ixmemex.domain.model.BillerTransaction;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.bills.view.contract.ReceiptView;

/**
 * A bill payment's receipt.
 */
public interface PayBillsReceiptPresenter extends ViewAttachablePresenter<ReceiptView> {

    /**
     * Must come first; the implementation keeps this transaction for add to favorites.
     */
    void setBillerTransaction(BillerTransaction billerTransaction);

    void onAddToFavoritesClicked();

    void onShareClicked(BillerTransaction billerTransaction);

    void onError(IxmeMexError error);

    void onHideProgress();
}
