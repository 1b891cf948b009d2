package app.core.features.addmoney.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.features.addmoney.view.fragment.BankPullFundsView;

/** Goes on to the bank at once when a deep link opened the flow. */
public interface BankPullFundsPresenter extends ViewAttachablePresenter<BankPullFundsView> {

    void checkDeepLink();
}
