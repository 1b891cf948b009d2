package core.app.feature.banktransfer.presenter;

import com.ixmemex.domain.model.BankTransfer;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.banktransfer.view.dialog.BankTransferSuccessView;

/** Fills the dialog of a sent bank transfer. */
public interface BankTransferSuccessPresenter extends ViewAttachablePresenter<BankTransferSuccessView> {

    void bindBankTransfer(BankTransfer bankTransfer);
}
