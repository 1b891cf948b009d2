/*
 * Fills a sent transfer's receipt from the transfer and favorite details stored by initialize, and
 * tracks whether the account may still be added to favorites. initialize only stores them and asks
 * the view to load. loadReceipt then reads them, so it shows the generic error if no transfer was
 * stored. onFavoriteAdded marks the details saved, which hides the offer on any later load, and
 * handleError picks the message by error code.
 */
package app.core.ui.banktransfer.presenter.impl;

import com.ixmemex.domain.model.Amount;
import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.data.repository.FavoriteRepository;
import app.core.ui.banktransfer.presenter.ReceiptPresenter;
import app.core.ui.banktransfer.view.contract.BankTransferReceiptView;

/**
 * The receipt of a transfer that went out at once. Add to favorites shows while the account is
 * not saved yet; the add-favorite screen does the saving.
 */
public class BankTransferReceiptPresenter extends BasePresenter<BankTransferReceiptView>
        implements ReceiptPresenter<BankTransferReceiptView> {

    public final FavoriteRepository favoriteRepository;

    public BankTransfer bankTransfer;
    public FavoriteDetails favoriteDetails;

    public BankTransferReceiptPresenter(FavoriteRepository favoriteRepository) {
        this.favoriteRepository = favoriteRepository;
    }

    @Override
    public void initialize(BankTransfer bankTransfer, FavoriteDetails favoriteToUpdate) {
        this.bankTransfer = bankTransfer;
        this.favoriteDetails = favoriteToUpdate;
        view.loadReceipt();
    }

    @Override
    public void loadReceipt() {
        if (bankTransfer == null) {
            view.showGenericError();
            return;
        }
        view.setAccountName(bankTransfer.getAccountName());
        view.setAccountNumber(bankTransfer.accountNumber);
        // The amount and the updated balance get the PHP prefix from the confirmation presenter's
        // peso helper.
        view.setAmount(BankTransferV2ConfirmationPresenterImpl.peso(bankTransfer.amount));
        // The receipt's fee line puts the currency in front itself (bank_transfer_transfer_fee).
        Amount fee = new Amount();
        fee.value = bankTransfer.fee;
        view.setTransferFee(fee.toDisplayString());
        view.setBankName(bankTransfer.bankName);
        // A null recipient number is shown as empty, and the whole group is hidden when the number
        // is null or empty.
        view.setRecipientAccountNumber(bankTransfer.recipientMobileNumber == null ? "" : bankTransfer.recipientMobileNumber);
        if (bankTransfer.recipientMobileNumber == null || bankTransfer.recipientMobileNumber.isEmpty()) {
            view.hideRecipientAccountGroup();
        }
        view.setReferenceId(bankTransfer.referenceId);
        view.setPurpose(bankTransfer.purpose);
        view.setUpdatedBalance(BankTransferV2ConfirmationPresenterImpl.peso(bankTransfer.updatedBalance));
        // Null favorite details hide the offer, and so do details already marked saved.
        if (favoriteDetails != null && !favoriteDetails.saved) {
            view.showAddToFavorites();
        } else {
            view.hideAddToFavorites();
        }
    }

    @Override
    public void onAddToFavoritesClicked() {
        view.addToFavorites(favoriteDetails);
    }

    @Override
    public void onFavoriteAdded() {
        if (favoriteDetails != null) {
            favoriteDetails.saved = true;
        }
        view.hideAddToFavorites();
    }

    @Override
    public void handleError(IxmeMexError ixmeMexError) {
        // Only network and http_504 get their own messages; null and every other code show the
        // generic error.
        if (ixmeMexError == null) {
            view.showGenericError();
        } else if ("network".equals(ixmeMexError.code())) {
            view.showNetworkError();
        } else if ("http_504".equals(ixmeMexError.code())) {
            view.showTimeoutError();
        } else {
            view.showGenericError();
        }
    }
}
