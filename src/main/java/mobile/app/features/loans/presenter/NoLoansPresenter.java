package mobile.app.features.loans.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import mobile.app.features.loans.view.contract.NoLoansView;

/**
 * The screen of an account without loans.
 */
public interface NoLoansPresenter extends ViewAttachablePresenter<NoLoansView> {

    void start();

    void onShopNowClicked();
}
