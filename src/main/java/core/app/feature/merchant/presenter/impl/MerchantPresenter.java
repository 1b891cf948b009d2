package core.app.feature.merchant.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.feature.merchant.presenter.MerchantPresenterContract;
import core.app.feature.merchant.view.activity.MerchantView;

/** The static QR payment starts on the amount form for the scanned merchant. */
public class MerchantPresenter extends BasePresenter<MerchantView> implements MerchantPresenterContract {

    @Override
    public void initialize() {
        view.showPaymentFragmentFor(view.getMerchant());
    }
}
