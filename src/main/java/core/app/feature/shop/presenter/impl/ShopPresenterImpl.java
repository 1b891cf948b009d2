package core.app.feature.shop.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.feature.shop.presenter.ShopPresenter;
import core.app.feature.shop.view.activity.ShopView;

/**
 * Picks the shop's first screen from the intent's "flow_to_screen": the search, the purchase
 * history, or (without one) the payment of the product the intent carries.
 */
public class ShopPresenterImpl extends BasePresenter<ShopView> implements ShopPresenter {

    public static final String FLOW_SEARCH = "search";
    public static final String FLOW_PURCHASE_HISTORY = "purchase_history";

    @Override
    public void loadInitialScreen() {
        String flow = view.getFlowToScreen();
        if (FLOW_SEARCH.equals(flow)) {
            view.showSearch();
        } else if (FLOW_PURCHASE_HISTORY.equals(flow)) {
            view.showPurchaseHistory();
        } else {
            view.showPaymentFromIntent();
        }
    }
}
