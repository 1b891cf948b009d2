package app.core.feature.paybills.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.feature.paybills.presenter.PayBillsPresenter2;
import app.core.feature.paybills.view.activity.PayBillsView;

/**
 * Picks the first screen of pay bills from what the caller passed.
 */
public class PayBillsPresenterImpl extends BasePresenter<PayBillsView> implements PayBillsPresenter2 {

    public final AppConfig appConfig;

    public PayBillsPresenterImpl(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * A billable opens its form; a favorite (from my favorites) its biller's form; a link (the home screen's
     * pay bills service, or a biller's link) the list of all billers, which opens the biller it names.
     */
    @Override
    public void showInitialScreen() {
        if (view.getBillable() != null) {
            view.showPayBillsForBillable(view.getBillable());
        } else if (view.getFavorite() != null) {
            view.editFavorite(view.getFavorite());
        } else if (view.getDeepLinkData() != null) {
            view.showBillersFragment();
        } else {
            view.showBillersCategory();
        }
    }
}
