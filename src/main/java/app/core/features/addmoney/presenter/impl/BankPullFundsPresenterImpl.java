package app.core.features.addmoney.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.features.addmoney.presenter.BankPullFundsPresenter;
import app.core.features.addmoney.view.fragment.BankPullFundsView;

/** A deep link into the bank pull skips the bank list: it is used once, then cleared. */
public class BankPullFundsPresenterImpl extends BasePresenter<BankPullFundsView> implements BankPullFundsPresenter {

    @Override
    public void checkDeepLink() {
        String deepLink = view.getDeepLinkData();
        if (deepLink != null && !deepLink.isEmpty()) {
            view.consumeDeepLink(deepLink);
            view.proceedWithBank();
        }
    }
}
