package mobile.app.features.loans.presenter.impl;

import app.core.base.mvp.BasePresenter;
import mobile.app.features.loans.presenter.NoLoansPresenter;
import mobile.app.features.loans.view.contract.NoLoansView;

/**
 * Without loans the screen offers the shop instead; "shop now" goes there.
 */
public class NoLoansPresenterImpl extends BasePresenter<NoLoansView> implements NoLoansPresenter {

    @Override
    public void start() {
        // The screen is its layout: nothing to load.
    }

    @Override
    public void onShopNowClicked() {
        view.onShopNowRequested();
    }
}
