/*
 * For a category with no partners, "check merchants" forwards straight to the view's partner
 * merchants page. The presenter holds no state.
 */
package app.core.ui.onlinepayment.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.ui.onlinepayment.presenter.EmptyOnlinePaymentPresenter;
import app.core.ui.onlinepayment.view.fragment.EmptyOnlinePaymentView;

/** "Check merchants" leads to the partner merchants page. */
public class EmptyOnlinePaymentPresenterImpl extends BasePresenter<EmptyOnlinePaymentView>
        implements EmptyOnlinePaymentPresenter {

    @Override
    public void checkMerchants() {
        // Needs an attached view; the base presenter's view field is used directly.
        view.showPartnerMerchants();
    }
}
