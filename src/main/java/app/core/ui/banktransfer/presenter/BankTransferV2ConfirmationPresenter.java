/*
 * Contract of the bank transfer confirmation screen: initialize hands over the transfer and its
 * favorite details, and onSendClicked asks for the send.
 */
package app.core.ui.banktransfer.presenter;

import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.FavoriteDetails;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.ui.banktransfer.view.contract.BankTransferV2ConfirmationView;

/** Shows the transfer to confirm and sends it. */
public interface BankTransferV2ConfirmationPresenter extends ViewAttachablePresenter<BankTransferV2ConfirmationView> {

    void initialize(BankTransfer bankTransfer, FavoriteDetails favoriteDetails);

    void onSendClicked();
}
