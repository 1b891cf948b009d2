package core.app.features.sendmoney.presenter;

import com.ixmemex.domain.model.Transfer;

import core.app.features.sendmoney.view.dialog.SendMoneySuccessView;

/**
 * Fills the success dialog from the sent transfer and closes it.
 */
public interface SendMoneySuccessPresenter {

    void attachView(SendMoneySuccessView view);

    void detach();

    void setTransfer(Transfer transfer);

    void onClose();
}
