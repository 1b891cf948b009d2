/*
 * Fills the transfer success dialog from a completed BankTransfer and remembers the favorite
 * details it was given. On close it dismisses the dialog and either hands those details on to be
 * named and saved, or ends the flow.
 */
package app.core.feature.banktransfer.presenter.impl;

import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.FavoriteDetails;

import app.core.base.mvp.BasePresenter;
import app.core.feature.banktransfer.presenter.BankTransferSuccessPresenter;
import app.core.feature.banktransfer.view.contract.BankTransferSuccessView;
import app.core.ui.banktransfer.presenter.impl.BankTransferV2ConfirmationPresenterImpl;

/**
 * Close leads to the dialog that names and saves the account when it is not a favorite yet, else
 * ends the flow.
 */
public class DefaultBankTransferSuccessPresenter extends BasePresenter<BankTransferSuccessView>
        implements BankTransferSuccessPresenter {

    /**
     * Null or already saved means there is nothing to offer on close.
     */
    public FavoriteDetails favoriteToUpdate;

    @Override
    public void initialize(BankTransfer bankTransfer, FavoriteDetails favoriteToUpdate) {
        this.favoriteToUpdate = favoriteToUpdate;
        view.setAccountType(bankTransfer.bankName);
        view.setAccountNumber(bankTransfer.accountNumber);
        view.setAccountName(bankTransfer.getAccountName());
        // The amount and fee are formatted by the confirmation presenter's peso helper, so both
        // screens render them the same way.
        view.setAmount(BankTransferV2ConfirmationPresenterImpl.peso(bankTransfer.amount));
        view.setTransferFee(BankTransferV2ConfirmationPresenterImpl.peso(bankTransfer.fee));
        view.setReferenceId(bankTransfer.referenceId);
        view.setPurpose(bankTransfer.purpose);
        // A null or empty mobile number hides the row; otherwise the number is set and then the
        // row is shown.
        if (bankTransfer.recipientMobileNumber == null || bankTransfer.recipientMobileNumber.isEmpty()) {
            view.hideRecipientMobileNumber();
        } else {
            view.setRecipientMobileNumber(bankTransfer.recipientMobileNumber);
            view.showRecipientMobileNumber();
        }
    }

    @Override
    public void onClose() {
        // Dismissed before either branch, so the dialog closes before the next step starts.
        view.dismissDialog();
        // For example, details from a form opened for a favorite carry saved = true, so this ends
        // the flow. New account details lead to the naming step.
        if (favoriteToUpdate != null && !favoriteToUpdate.saved) {
            view.onFavoriteDetailsChosen(favoriteToUpdate);
        } else {
            view.onCloseRequested();
        }
    }
}
