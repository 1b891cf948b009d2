package app.core.feature.paybills.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.paybills.view.activity.PayBillsView;

/**
 * Picks the first screen of pay bills.
 */
public interface PayBillsPresenter2 extends ViewAttachablePresenter<PayBillsView> {

    void showInitialScreen();
}
