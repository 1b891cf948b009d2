package app.core.feature.banktransferv2.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.banktransferv2.view.fragment.BankTransferV2OptionsView;

/** Loads the banks and the saved bank favorites for the options screen. */
public interface BankTransferV2OptionsPresenter extends ViewAttachablePresenter<BankTransferV2OptionsView> {

    /** Loads the bank list, once per screen. */
    void start();

    /** Loads the favorites, each time the screen shows (one may have been saved meanwhile). */
    void resume();
}
