package app.core.ui.banktransfer.presenter;

import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.ViewAttachablePresenter;

/** Fills a transfer's receipt and offers to save the account as a favorite. */
public interface ReceiptPresenter<V> extends ViewAttachablePresenter<V> {

    void initialize(BankTransfer bankTransfer, FavoriteDetails favoriteToUpdate);

    void loadReceipt();

    void onAddToFavoritesClicked();

    /** The add-favorite screen's answer: saved, so the offer goes. */
    void onFavoriteAdded();

    void handleError(IxmeMexError ixmeMexError);
}
