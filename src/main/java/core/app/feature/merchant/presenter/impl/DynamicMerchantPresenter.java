package core.app.feature.merchant.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.feature.merchant.presenter.DynamicMerchantPresenterContract;
import core.app.feature.merchant.view.activity.DynamicMerchantView;

/**
 * A payment id (from a web page or a link) opens its payment; otherwise the scanned merchant code.
 */
public class DynamicMerchantPresenter extends BasePresenter<DynamicMerchantView>
        implements DynamicMerchantPresenterContract {

    private boolean fromWebView;

    @Override
    public void initialize() {
        if (view.getPaymentId() != null) {
            view.showPaymentFragment(view.getPaymentId());
        } else {
            view.showPaymentFragmentFor(view.getMerchant());
        }
    }

    @Override
    public void setFromWebView(boolean fromWebView) {
        this.fromWebView = fromWebView;
    }

    @Override
    public boolean handleBack() {
        return fromWebView;
    }
}
