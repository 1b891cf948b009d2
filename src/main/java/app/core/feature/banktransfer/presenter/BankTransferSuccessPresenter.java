package app.core.feature.banktransfer.presenter;

import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.FavoriteDetails;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.banktransfer.view.contract.BankTransferSuccessView;

/** Fills the success dialog and decides what its close leads to. */
public interface BankTransferSuccessPresenter extends ViewAttachablePresenter<BankTransferSuccessView> {

    void initialize(BankTransfer bankTransfer, FavoriteDetails favoriteToUpdate);

    void onClose();
}
