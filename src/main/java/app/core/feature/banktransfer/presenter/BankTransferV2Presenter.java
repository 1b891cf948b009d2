package app.core.feature.banktransfer.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.banktransfer.view.contract.BankTransferV2View;

/** Drives the bank transfer form (v2). */
public interface BankTransferV2Presenter extends ViewAttachablePresenter<BankTransferV2View> {

    /** Fills the form from the bank, favorite or QR recipient it was opened for. */
    void start();

    void onResume();

    /** Loads the balance again (the amount may not exceed it). */
    void retry();

    /** Checks the form and, when it is complete, goes on to the confirmation. */
    void onContinue();

    void onAmountFocusChanged(boolean hasFocus);
}
